/* Reading and writing the header of a 16-bit PCM WAV file, shared by the app's native libraries. */
#ifndef CHANGESOUND_WAV_H
#define CHANGESOUND_WAV_H

#include <stdint.h>
#include <stdio.h>
#include <string.h>

struct wav_info {
    uint16_t channels;
    uint32_t sample_rate;
    uint16_t bits;
    uint32_t data_bytes; /* size of the samples, which start at the file's current position */
};

static inline uint32_t wav_le32(const unsigned char *p) {
    return p[0] | (p[1] << 8) | (p[2] << 16) | ((uint32_t) p[3] << 24);
}

/* Reads the header and leaves the file at the first sample. Returns 0 for a PCM WAV. */
static inline int wav_read_header(FILE *in, struct wav_info *info) {
    unsigned char chunk[8], fmt[16];
    long start, end;
    int have_fmt = 0;
    if (fread(chunk, 1, 8, in) != 8 || memcmp(chunk, "RIFF", 4) != 0
            || fread(chunk, 1, 4, in) != 4 || memcmp(chunk, "WAVE", 4) != 0) {
        return -1;
    }
    while (fread(chunk, 1, 8, in) == 8) {
        uint32_t size = wav_le32(chunk + 4);
        if (memcmp(chunk, "fmt ", 4) == 0 && size >= 16) {
            if (fread(fmt, 1, 16, in) != 16 || (fmt[0] | (fmt[1] << 8)) != 1) {
                return -1;
            }
            info->channels = fmt[2] | (fmt[3] << 8);
            info->sample_rate = wav_le32(fmt + 4);
            info->bits = fmt[14] | (fmt[15] << 8);
            have_fmt = 1;
            fseek(in, size - 16 + (size & 1), SEEK_CUR);
        } else if (memcmp(chunk, "data", 4) == 0) {
            if (!have_fmt || info->channels == 0) {
                return -1;
            }
            /* A recording cut short may claim more data than the file holds. */
            start = ftell(in);
            fseek(in, 0, SEEK_END);
            end = ftell(in);
            fseek(in, start, SEEK_SET);
            info->data_bytes = (uint32_t) (end - start) < size ? (uint32_t) (end - start) : size;
            return 0;
        } else {
            fseek(in, size + (size & 1), SEEK_CUR);
        }
    }
    return -1;
}

/*
 * Opens a mono or stereo 16-bit PCM WAV at in_path, left at its first sample, and creates
 * out_path. Returns 0 with both files open, or -1 with neither.
 */
static inline int wav_open_pcm16(const char *in_path, const char *out_path, FILE **in,
        FILE **out, struct wav_info *info) {
    *in = fopen(in_path, "rb");
    if (*in == NULL) {
        return -1;
    }
    if (wav_read_header(*in, info) != 0 || info->bits != 16 || info->channels > 2
            || (*out = fopen(out_path, "wb")) == NULL) {
        fclose(*in);
        return -1;
    }
    return 0;
}

static inline void wav_put32(FILE *out, uint32_t v) {
    unsigned char b[4] = { (unsigned char) v, (unsigned char) (v >> 8), (unsigned char) (v >> 16),
            (unsigned char) (v >> 24) };
    fwrite(b, 1, 4, out);
}

static inline void wav_put16(FILE *out, uint16_t v) {
    unsigned char b[2] = { (unsigned char) v, (unsigned char) (v >> 8) };
    fwrite(b, 1, 2, out);
}

/* Writes a 44-byte header at the start of the file and leaves the file after it. */
static inline void wav_write_header(FILE *out, const struct wav_info *info) {
    uint16_t block = info->channels * info->bits / 8;
    fseek(out, 0, SEEK_SET);
    fwrite("RIFF", 1, 4, out);
    wav_put32(out, 36 + info->data_bytes);
    fwrite("WAVEfmt ", 1, 8, out);
    wav_put32(out, 16);
    wav_put16(out, 1);
    wav_put16(out, info->channels);
    wav_put32(out, info->sample_rate);
    wav_put32(out, info->sample_rate * block);
    wav_put16(out, block);
    wav_put16(out, info->bits);
    fwrite("data", 1, 4, out);
    wav_put32(out, info->data_bytes);
}

#endif
