/*
 * Fetches a package's signatures through PackageManager and binary-searches a newline-separated
 * byte table for a dot-joined label sequence. The rest of its methods are RefreshAction overrides
 * and helpers that return false or zero constants whatever their input.
 */
package app.core;

import app.actions.RefreshAction;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import be.SuffixTables;

import ee.ByteSequence;

import oa.ArrayFrozenList;
import oa.FrozenList;
import oa.FrozenListView;

import pd.ByteArrays;

import uc.TextCharsets;

/**
 * Utility class to fetch the signatures of a package.
 */
public class SignatureVerifier implements RefreshAction {
    public static SignatureVerifier instance;

    public SignatureVerifier() {
        FrozenListView emptyView = FrozenList.EMPTY_VIEW;
        ArrayFrozenList emptyList = ArrayFrozenList.EMPTY;
    }

    /**
     * Binary search over newline-separated entries of patternData for the entries of searchData,
     * starting at searchDataOffset and joined with '.'.
     */
    public static final String searchBytes(ByteSequence patternData, ByteSequence[] searchData, int searchDataOffset) {
        ByteSequence label = SuffixTables.LABEL;
        int high = patternData.size();
        int low = 0;
        while (low < high) {
            int lineBreak;
            // Moves from the midpoint back to the previous '\n' (byte 10), or to -1 at the start
            // of the data, so the probe begins at a whole line.
            for (lineBreak = (low + high) / 2; lineBreak > -1 && patternData.byteAt(lineBreak) != 10; lineBreak--) {}
            int startIndex = lineBreak + 1;
            int offset = 1;
            int endIndex;
            // Scans forward to the next '\n'; this assumes every line, the last one included, ends
            // with a newline.
            while (true) {
                endIndex = startIndex + offset;
                if (patternData.byteAt(endIndex) == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = endIndex - startIndex;
            int patternIndex = searchDataOffset;
            boolean insertDot = false;
            int byteOffset = 0;
            int compared = 0;
            int compareResult;
            // Compares the search bytes unsigned with the line, feeding a '.' (46) between labels,
            // until the bytes differ, the line ends or the last label is used up.
            while (true) {
                int searchByte;
                if (insertDot) {
                    searchByte = 46;
                    insertDot = false;
                } else {
                    byte value = searchData[patternIndex].byteAt(byteOffset);
                    byte[] sharedBytes = ByteArrays.EMPTY;
                    searchByte = value & 0xff;
                }
                byte lineByte = patternData.byteAt(startIndex + compared);
                byte[] sharedBytes = ByteArrays.EMPTY;
                compareResult = searchByte - (lineByte & 0xff);
                if (compareResult != 0) {
                    break;
                }
                compared++;
                byteOffset++;
                if (compared == lineLength) {
                    break;
                }
                if (searchData[patternIndex].size() != byteOffset) {
                    continue;
                }
                if (patternIndex == searchData.length - 1) {
                    break;
                }
                patternIndex++;
                // Set to -1 so that the increment after the inserted dot brings it to 0, the first
                // byte of the next label.
                byteOffset = -1;
                insertDot = true;
            }
            // A positive difference means the search sorts after this line, so the search moves
            // right of it; a negative one moves it left via high = lineBreak.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = endIndex + 1;
                    continue;
                }
                // With a shared prefix, the side still holding bytes is the longer string and so
                // sorts later; only equal leftovers of zero mean an exact match.
                int remainingLine = lineLength - compared;
                int remainingSearch = searchData[patternIndex].size() - byteOffset;
                patternIndex++;
                int length = searchData.length;
                for (; patternIndex < length; patternIndex++) {
                    remainingSearch += searchData[patternIndex].size();
                }
                // Example: labels "b" and "c" against line "b.co" leave remainingSearch 0 and
                // remainingLine 1, so the search moves left; against "b.c" both are 0 and "b.c" is
                // returned.
                if (remainingSearch >= remainingLine) {
                    if (remainingSearch <= remainingLine) {
                        return patternData.slice(startIndex, lineLength + startIndex).decode(TextCharsets.DEFAULT);
                    }
                    low = endIndex + 1;
                    continue;
                }
            }
            high = lineBreak;
        }
        // Returns null once low meets high with no line equal to the joined labels.
        return null;
    }

    /**
     * Return an array of signatures associated with a specific package.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is GET_SIGNATURES; an unknown package name makes getPackageInfo throw
        // NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64 /*PackageManager.GET_SIGNATURES*/).signatures;
    }

    /**
     * Always returns false.
     */
    public boolean isSpecialText(CharSequence text) {
        return false;
    }

    /**
     * Each of these five RefreshAction overrides returns zero and ignores its arguments.
     */
    @Override
    public long toNanos(float duration) {
        return 0L;
    }

    @Override
    public float zeroLevel() {
        return 0.0F;
    }

    @Override
    public float interpolate(float original, float delta) {
        return 0.0F;
    }

    @Override
    public float scaleByTime(float originalgap, long elapsednanos) {
        return 0.0F;
    }

    @Override
    public float advanceValue(float currentValue, float originalgap, long elapsednanos) {
        return 0.0F;
    }

    public SignatureVerifier(int variant) {
    }
}
