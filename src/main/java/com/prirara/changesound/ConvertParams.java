package com.prirara.changesound;

/**
 * Input for ConvertTask. The fields go to process in the order source, target, start, end, volume.
 */
public final class ConvertParams {
    String sourcePath;
    String targetPath;
    float startTime;
    float endTime;
    float volume;
    final ConvertTask owner;

    public ConvertParams(ConvertTask convertTask) {
        this.owner = convertTask;
    }
}
