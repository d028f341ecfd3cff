/*
 * A small string holder whose kind tag sets how it behaves. It builds codec strings from two
 * profile bytes, joins iterated elements with value as the separator, and tests whether a span of
 * text equals value as a delimiter. The no-argument constructor sets kind 4, the single-string
 * constructor kind 5, and parsed tags kind 7; toString adds angle brackets only for kind 2.
 */
package app.core;

import app.actions.StringBuilderUtil;

import android.text.TextUtils;

import b6.MatchState;
import b6.Segment;

import d7.BitReader;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import app.storage.SchemaCallback;
import r9.SqliteDatabaseHandle;

public final class CodecTag implements Segment, SchemaCallback {

    public final int kind;
    public String value;

    public CodecTag() {
        kind = 4;
    }

    /**
     * After skipping two bytes, the top seven bits of the next byte are the profile; its low bit
     * and the top five bits of the byte after it form a six-bit value. Profiles 4, 5 and 7 give
     * "dvhe", 8 gives "hev1", 9 gives "avc3", and any other profile returns null.
     */
    public static CodecTag parseCodecString(BitReader reader) {
        String codecString;
        reader.skipBytes(2);
        int profileIdc = reader.readUnsignedByte();
        int profile = profileIdc >> 1;
        // Example: bytes 0x10 and 0x30 give profile 8 and flags (0 << 5) | (48 >> 3 & 0x1f) = 6,
        // so the result is "hev1.08.06".
        int profileCompatibilityFlags = ((profileIdc & 1) << 5) | ((reader.readUnsignedByte() >> 3) & 0x1f);
        if (profile == 4 || profile == 5 || profile == 7) {
            codecString = "dvhe";
        } else if (profile == 8) {
            codecString = "hev1";
        } else {
            if (profile != 9) {
                return null;
            }
            codecString = "avc3";
        }
        // The profile reaching here is always a single digit, so ".0" pads it to two digits; flags
        // from 0 to 63 are padded only below 10, for example profile 5 with flags 13 gives
        // "dvhe.05.13".
        codecString += ".0" + profile + (profileCompatibilityFlags >= 10 ? "." : ".0") + profileCompatibilityFlags;
        return new CodecTag(codecString, 7);
    }

    public CodecTag(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * A null value fails here with NullPointerException before any field is set.
     */
    public CodecTag(String value) {
        this.kind = 5;
        Objects.requireNonNull(value);
        this.value = value;
    }

    @Override
    public String getName() {
        return value;
    }

    @Override
    public Object asSelf() {
        return this;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return StringBuilderUtil.appendAndBuild(new StringBuilder("<"), value, '>');
            default:
                return super.toString();
        }
    }

    @Override
    public void migrate(SqliteDatabaseHandle sqliteDatabase) {

    }

    /**
     * Appends each element and puts value between elements, never before the first or after the
     * last. Example: "a" and "b" with value ", " give "a, b"; an empty iterator appends nothing,
     * and a null element throws.
     */
    public void joinTo(StringBuilder buffer, Iterator iterator) {
        try {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                Objects.requireNonNull(element); // Elements that are not a CharSequence are appended via toString()
                ((Appendable) buffer).append(element instanceof CharSequence ? (CharSequence) element : element.toString());
                while (iterator.hasNext()) {
                    ((Appendable) buffer).append((CharSequence) value);
                    Object nextElement = iterator.next();
                    Objects.requireNonNull(nextElement);
                    ((Appendable) buffer).append(nextElement instanceof CharSequence ? (CharSequence) nextElement : nextElement.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder's append never throws IOException, so this only satisfies the
            // Appendable signature.
            throw new AssertionError(e);
        }
    }

    /**
     * The third argument is used as an end index, not a length. On a match the low two flag bits
     * are kept, bit 0x04 is set and false is returned, for example flags 0x0B become 0x07;
     * otherwise the flags are left alone and true is returned.
     */
    @Override
    public boolean matchDelimiter(CharSequence buffer, int startIndex, int length, MatchState matchResolver) {
        boolean isMatched = TextUtils.equals(buffer.subSequence(startIndex, length), value);
        if (isMatched) {
            matchResolver.flags = (matchResolver.flags & 0x03) | 0x04;
            return false;
        }
        return true;
    }

}
