/*
 * At class load, builds a lookup table from NodeType ordinals to small case numbers: Direct maps
 * to 1, JsDelivr to 2, Prefix to 3, and any other ordinal reads 0. Each store sits in its own try
 * block, so a constant that is missing at run time raises NoSuchFieldError for that entry only and
 * the other entries still fill in.
 */
package app.ui4;

import com.pelbevex.data.NodeType;

import kotlin.enums.EnumEntries;
import stars.StarCheckerKt;

public abstract class EnumSwitchMaps {
    /**
     * Holds the NodeType table built at the end of the initializer. Index it by ordinal; an
     * unmapped constant reads 0.
     */
    public static final int[] $SwitchMap$app$ui4$MainTab;

    static {
        int[] iArr = new int[MainTab.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            MainTab mainTab = MainTab.Home;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            MainTab mainTab = MainTab.Home;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            MainTab mainTab = MainTab.Home;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            MainTab mainTab = MainTab.Home;
            iArr[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            MainTab mainTab = MainTab.Home;
            iArr[5] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            MainTab mainTab = MainTab.Home;
            iArr[6] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            MainTab mainTab = MainTab.Home;
            iArr[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        int[] iArr2 = new int[StarCheckerKt.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            EnumEntries entries = StarCheckerKt.entries;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            EnumEntries entries = StarCheckerKt.entries;
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused11) {
        }
        // Sized to the number of NodeType constants, so every ordinal is a valid index.
        int[] iArr3 = new int[NodeType.values().length];
        try {
            iArr3[NodeType.Direct.ordinal()] = 1;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr3[NodeType.JsDelivr.ordinal()] = 2;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr3[NodeType.Prefix.ordinal()] = 3;
        } catch (NoSuchFieldError unused14) {
        }
        $SwitchMap$app$ui4$MainTab = iArr3;
    }
}
