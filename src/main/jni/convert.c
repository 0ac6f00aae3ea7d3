/* MainActivity.convertmp3: encodes a 16-bit PCM WAV file as MP3 with LAME. */
#include <jni.h>
#include <stdlib.h>
#include <lame/lame.h>

#include "wav.h"

#define FRAMES 8192

static void encode(const char *wav_path, const char *mp3_path) {
    struct wav_info info;
    FILE *in, *out;
    lame_global_flags *lame;
    short pcm[FRAMES * 2];
    unsigned char mp3[FRAMES * 5 / 4 + 7200];
    uint32_t left;
    int bytes;

    if (wav_open_pcm16(wav_path, mp3_path, &in, &out, &info) != 0) {
        return;
    }
    lame = lame_init();
    lame_set_num_channels(lame, info.channels);
    lame_set_in_samplerate(lame, info.sample_rate);
    lame_set_mode(lame, info.channels == 1 ? MONO : JOINT_STEREO);
    lame_init_params(lame);

    left = info.data_bytes / (2 * info.channels);
    while (left > 0) {
        int frames = fread(pcm, 2 * info.channels, left < FRAMES ? left : FRAMES, in);
        if (frames <= 0) {
            break;
        }
        left -= frames;
        bytes = info.channels == 1
                ? lame_encode_buffer(lame, pcm, pcm, frames, mp3, sizeof(mp3))
                : lame_encode_buffer_interleaved(lame, pcm, frames, mp3, sizeof(mp3));
        if (bytes > 0) {
            fwrite(mp3, 1, bytes, out);
        }
    }
    bytes = lame_encode_flush(lame, mp3, sizeof(mp3));
    if (bytes > 0) {
        fwrite(mp3, 1, bytes, out);
    }
    lame_close(lame);
    fclose(out);
    fclose(in);
}

JNIEXPORT void JNICALL Java_com_prirara_changesound_MainActivity_convertmp3(JNIEnv *env,
        jclass clazz, jstring wav_path, jstring mp3_path) {
    const char *wav = (*env)->GetStringUTFChars(env, wav_path, NULL);
    const char *mp3 = (*env)->GetStringUTFChars(env, mp3_path, NULL);
    encode(wav, mp3);
    (*env)->ReleaseStringUTFChars(env, wav_path, wav);
    (*env)->ReleaseStringUTFChars(env, mp3_path, mp3);
}
