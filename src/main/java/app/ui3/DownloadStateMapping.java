/*
 * Builds a lookup from each DownloadState ordinal to a fixed case number from 1 to 6, for switch
 * statements over that enum.
 */
package app.ui3;

import com.pelbevex.data.DownloadState;

public abstract class DownloadStateMapping {
    public static final int[] $SwitchMap$com$pelbevex$data$DownloadState;

    static {
        // Sized to the enum's constant count at run time; each try catches NoSuchFieldError, so a
        // constant missing at run time leaves its slot at 0, as every unlisted constant does.
        int[] is = new int[DownloadState.values().length];
        try {
            is[DownloadState.Preparing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DownloadState.Queued.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DownloadState.Waiting.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DownloadState.Complete.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DownloadState.Cancelled.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[DownloadState.Failed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelbevex$data$DownloadState = is;
    }
}
