package com.prirara.changesound;

/**
 * Input for ConvertTask. The fields go to process in the order source, target, tempo, pitch, rate.
 */
public final class ConvertParams {
    String sourcePath;
    String targetPath;
    float tempo;
    float pitch;
    float rate;
    final ConvertTask owner;

    public ConvertParams(ConvertTask convertTask) {
        this.owner = convertTask;
    }
}
