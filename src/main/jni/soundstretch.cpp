/*
 * The natives of org.norletra.jni.wrapperJNI: a SoundStretch object that runs a 16-bit PCM WAV
 * file through SoundTouch with a tempo change in percent, a pitch change in semitones and a rate
 * change in percent, and writes the result as a WAV of the same format.
 */
#include <jni.h>
#include <soundtouch/SoundTouch.h>

#include "wav.h"

#define FRAMES 4096

class SoundStretch {
public:
    void process(const char *in_path, const char *out_path, float tempo, float pitch, float rate);

private:
    soundtouch::SoundTouch touch;
    short pcm[FRAMES * 2];
    float samples[FRAMES * 2];

    uint32_t receive(FILE *out, int channels);
};

/* Writes what SoundTouch has ready; returns the bytes written. */
uint32_t SoundStretch::receive(FILE *out, int channels) {
    uint32_t bytes = 0;
    unsigned int frames;
    while ((frames = touch.receiveSamples(samples, FRAMES)) > 0) {
        for (unsigned int i = 0; i < frames * channels; i++) {
            float v = samples[i] * 32768.0f;
            pcm[i] = (short) (v > 32767.0f ? 32767.0f : (v < -32768.0f ? -32768.0f : v));
        }
        bytes += fwrite(pcm, 2 * channels, frames, out) * 2 * channels;
    }
    return bytes;
}

void SoundStretch::process(const char *in_path, const char *out_path, float tempo, float pitch,
        float rate) {
    struct wav_info info;
    FILE *in, *out;
    if (wav_open_pcm16(in_path, out_path, &in, &out, &info) != 0) {
        return;
    }
    touch.clear();
    touch.setSampleRate(info.sample_rate);
    touch.setChannels(info.channels);
    touch.setTempoChange(tempo);
    touch.setPitchSemiTones(pitch);
    touch.setRateChange(rate);

    uint32_t left = info.data_bytes / (2 * info.channels);
    uint32_t written = 0;
    info.data_bytes = 0;
    wav_write_header(out, &info);
    while (left > 0) {
        size_t frames = fread(pcm, 2 * info.channels, left < FRAMES ? left : FRAMES, in);
        if (frames == 0) {
            break;
        }
        left -= frames;
        for (size_t i = 0; i < frames * info.channels; i++) {
            samples[i] = pcm[i] / 32768.0f;
        }
        touch.putSamples(samples, frames);
        written += receive(out, info.channels);
    }
    touch.flush();
    written += receive(out, info.channels);
    info.data_bytes = written;
    wav_write_header(out, &info);
    fclose(out);
    fclose(in);
}

extern "C" {

JNIEXPORT jlong JNICALL Java_org_norletra_jni_wrapperJNI_new_1SoundStretch(JNIEnv *, jclass) {
    return (jlong) new SoundStretch();
}

JNIEXPORT void JNICALL Java_org_norletra_jni_wrapperJNI_delete_1SoundStretch(JNIEnv *, jclass,
        jlong ptr) {
    delete (SoundStretch *) ptr;
}

JNIEXPORT void JNICALL Java_org_norletra_jni_wrapperJNI_SoundStretch_1process(JNIEnv *env, jclass,
        jlong ptr, jobject, jstring in_file, jstring out_file, jfloat tempo, jfloat pitch,
        jfloat rate) {
    const char *in = env->GetStringUTFChars(in_file, NULL);
    const char *out = env->GetStringUTFChars(out_file, NULL);
    ((SoundStretch *) ptr)->process(in, out, tempo, pitch, rate);
    env->ReleaseStringUTFChars(in_file, in);
    env->ReleaseStringUTFChars(out_file, out);
}

}
