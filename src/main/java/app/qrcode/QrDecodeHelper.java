/*
 * Holds one of many roles in a single object: the final kind picks the role, and the three Object
 * slots (primary, secondary, tertiary) hold whatever that role needs. Each method casts the slots
 * to its own role's types, so calling it on an instance built for another role fails with a
 * ClassCastException. The roles include view binding (bind, getView) and extracting the data area
 * of a bit matrix. They also include decoding characters from a bit stream (decodeSegment, driven
 * segment by segment from decodeText) and reading modules while marking them (readModule,
 * readModuleByte). Others validate and build value objects, or adapt callbacks for trees, byte
 * sources, image matrices, tasks and listeners. The slots are mutable and shared across calls, so
 * decoding relies on state left by the previous step.
 */
package app.qrcode;

import android.graphics.Matrix;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.sytaren.dawnislandk.R;

import app.db.DatabaseSchema;
import app.renrolin.Step;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

import tree.Leaf;
import tree.Node;

import stream.Buffer;
import stream.Source;
import stream.SourceKind;

import nodes.Marker;
import nodes.NodeFilter;
import nodes.NodeList;

import token.Metadata;
import token.Token;

import listener.ExecutorListener;
import listener.Listener;
import listener.ListenerWrapper;

import kotlin.jvm.internal.Intrinsics;

import binding.ByteSource;
import binding.ViewHolder;

import report.Entry;
import report.Frames;
import report.Record;

import app.camera.Dispatcher;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskResult;

import decoder.DecodeResult;
import decoder.Mode;
import decoder.Segment;
import decoder.Symbol;
import decoder.TextUtils;

import util.LoadTask;
import util.ViewFinder;

import repository.Repository;

import handle.ListenerHandle;

import collect.Collector;

import photo.Attacher;
import photo.ImageHolder;
import photo.MatrixListener;

import controller.Controller;
import controller.Key;

import feature.Module;

import mapping.Mapper;

import taskutil.Tasks;

import text.Strings;

import sequence.Sequence;

import options.Options;

import bits.BitMatrix;
import bits.BitSource;

import kotlin.ranges.IntRange;

import descriptor.ClassifierDescriptor;


import app.dratatra.FinderPattern;

public final class QrDecodeHelper implements ViewHolder, Continuation, Collector, MatrixListener, Marker, ListenerWrapper {

    // Selects the role of this instance; the meaning of the other fields depends on it.
    public final int kind;
    /**
     * Primary slot; for example, the root view after bind, the compacted data matrix for kind 9,
     * or the BitSource being decoded for kind 10.
     */
    public Object primary;
    /**
     * Secondary slot; for example, the same-size mark matrix for kind 9, or the DatabaseSchema
     * cursor for kind 10, whose kind field is the bit position and whose payload is the current
     * Mode.
     */
    public Object secondary;
    /**
     * Tertiary slot; for example, the matched QrVersion for kind 9, or the StringBuilder that
     * collects decoded characters for kind 10.
     */
    public Object tertiary;

    /**
     * Leaves all three slots null; the caller must fill them before any method that casts them.
     */
    public QrDecodeHelper(final int kind) {
        this.kind = kind;
    }

    /**
     * Requires the root view to be a MaterialSmoothRefreshLayout with a RecyclerView child; any
     * other root type throws ClassCastException at the cast below.
     */
    public static QrDecodeHelper bind(final View view) {
        final RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
        // Fails early with the resource name in the message, so a layout missing the child is
        // reported by its ID rather than as a later null dereference.
        if (recyclerView == null) {
            final String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final MaterialSmoothRefreshLayout layout = (MaterialSmoothRefreshLayout) view;
        // Kind 13 with the layout stored as both primary and tertiary and the list as secondary;
        // getView returns primary for every kind except 12.
        return new QrDecodeHelper(layout, recyclerView, layout, 13, 0);
    }

    /**
     * Checks the matrix size, finds the matching version and copies only the data modules into a
     * compact matrix, dropping a one-module border around each data region.
     */
    public QrDecodeHelper(final BitMatrix bitMatrix) throws FormatException {
        this.kind = 9;
        final int height = bitMatrix.height;
        // Height must be even and within 8 to 144; for example, 10 passes, while 9 and 146 throw
        // FormatException.
        if (height < 8 || height > 144 || (height & 0x1) != 0x0) {
            throw FormatException.getFormatInstance();
        }
        final QrVersion[] versions = QrVersion.VERSIONS;
        // Width must also be even; an odd width falls through to the FormatException at the end.
        if ((height & 0x1) == 0x0 && (bitMatrix.width & 0x1) == 0x0) {
            // Scans VERSIONS in array order and takes the first entry whose matrixWidth equals the
            // height and whose matrixHeight equals the width; if none matches, FormatException is
            // thrown after the loop.
            for (int length = QrVersion.VERSIONS.length, i = 0; i < length; ++i) {
                final QrVersion tertiary = QrVersion.VERSIONS[i];
                if (tertiary.matrixWidth == height && tertiary.matrixHeight == bitMatrix.width) {
                    this.tertiary = tertiary;
                    if (bitMatrix.height == tertiary.matrixWidth) {
                        final int dataWidth = tertiary.dataWidth;
                        // Integer division gives the number of region rows; each region takes
                        // dataWidth data rows plus one border row above and one below. With
                        // matrixWidth 36 and dataWidth 16 this gives 2 regions, whose data rows
                        // are 1 to 16 and 19 to 34.
                        final int regionRows = tertiary.matrixWidth / dataWidth;
                        final int dataHeight = tertiary.dataHeight;
                        // Same split along the other axis, using dataHeight and matrixHeight.
                        final int regionColumns = tertiary.matrixHeight / dataHeight;
                        // The target has no borders, so its size is exactly the number of regions
                        // times the data size on each axis; BitMatrix coordinates are given column
                        // first, as in get and set below.
                        final BitMatrix bitMatrix2 = new BitMatrix(regionColumns * dataHeight, regionRows * dataWidth);
                        for (int j = 0; j < regionRows; ++j) {
                            final int rowOffset = j * dataWidth;
                            for (int k = 0; k < regionColumns; ++k) {
                                final int columnOffset = k * dataHeight;
                                for (int l = 0; l < dataWidth; ++l) {
                                    // Row inside the source: skips j full region blocks of
                                    // dataWidth + 2 rows, then the leading border row, then l rows
                                    // into the data.
                                    final int sourceRow = j * (dataWidth + 2) + 1 + l;
                                    final int targetRow = rowOffset + l;
                                    for (int column = 0; column < dataHeight; ++column) {
                                        // Same offset on the column axis; set bits are copied to
                                        // the packed position and clear bits are left at the
                                        // target's default.
                                        if (bitMatrix.get(k * (dataHeight + 2) + 1 + column, sourceRow)) {
                                            bitMatrix2.set(columnOffset + column, targetRow);
                                        }
                                    }
                                }
                            }
                        }
                        // The compacted matrix becomes the source for readModule.
                        this.primary = bitMatrix2;
                        // Fresh empty matrix of the same size; readModule sets a bit here for
                        // every position it reads.
                        this.secondary = new BitMatrix(bitMatrix2.width, bitMatrix2.height);
                        return;
                    }
                    throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                }
            }
            throw FormatException.getFormatInstance();
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * Reads count bits starting at position as a big-endian number, so the first bit read becomes
     * the highest bit; for example, five bits 0,1,1,1,1 give 15. Performs no bounds check, so
     * callers keep position + count within the source.
     */
    public static int readBitsAtIndex(final int position, final int count, final BitSource bits) {
        int value = 0;
        for (int offset = 0; offset < count; offset++) {
            if (bits.get(position + offset)) {
                value |= 1 << count - offset - 1;
            }
        }
        return value;
    }

    /**
     * Same as readBitsAtIndex against the BitSource in primary.
     */
    public final int readBits(final int position, final int count) {
        return readBitsAtIndex(position, count, (BitSource) this.primary);
    }

    /**
     * True when the bits from position follow the pattern 0,0,1,0,0. The position itself must be
     * in range, but bits past the end are not checked, so a tail such as 0,0,1 with only three
     * bits left also returns true.
     */
    public final boolean isAsciiRun(final int position) {
        if (position + 1 > ((BitSource) this.primary).size) {
            return false;
        }
        for (int i = 0; i < 5; ++i) {
            final int index = position + i;
            if (index >= ((BitSource) this.primary).size) {
                break;
            }
            // The third bit is the only one that must be set; every other bit checked must be
            // clear.
            if (i == 2) {
                if (!((BitSource) this.primary).get(position + 2)) {
                    return false;
                }
            }
            else if (((BitSource) this.primary).get(index)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when three whole bits fit from position and all three are clear; callers treat
     * this as a switch to numeric mode.
     */
    public final boolean isNumericRun(final int position) {
        final int end = position + 3;
        if (end > ((BitSource) this.primary).size) {
            return false;
        }
        for (int i = position; i < end; ++i) {
            if (((BitSource) this.primary).get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decodes from position until a terminator, a carried digit or a point where no bits can be
     * used. Pending text from the previous segment (remaining) is placed in the buffer first. The
     * cursor and the current mode live in secondary and persist between calls, so a mode switch
     * made here carries into the next segment.
     */
    public final DecodeResult decodeSegment(final int position, final String remaining) throws FormatException {
        ((StringBuilder) this.tertiary).setLength(0);
        if (remaining != null) {
            ((StringBuilder) this.tertiary).append(remaining);
        }
        ((DatabaseSchema) this.secondary).kind = position;
        boolean positionChanged;
        Step step;
        boolean finished;
        int endPosition;
        // Each pass runs one mode until it finishes, switches mode or stalls. The condition
        // reduces to positionChanged and not finished, so a pass that neither ends the segment nor
        // moves the cursor stops the loop.
        do {
            final DatabaseSchema initialState = (DatabaseSchema) this.secondary;
            final int startPosition = initialState.kind;
            final Mode mode = (Mode) initialState.payload;
            final Mode alpha = Mode.ALPHA;
            positionChanged = true;
            final Mode numeric = Mode.NUMERIC;
            final Mode isoIec646 = Mode.ISO_IEC_646;
            // Any payload other than ALPHA or ISO_IEC_646, null included, reaches the numeric
            // branch in the final else.
            if (mode == alpha) {
                while (true) {
                    final int current = ((DatabaseSchema) this.secondary).kind;
                    boolean alphaNext;
                    // A character is available when the 5-bit value is 5 to 15, or else when 6
                    // bits fit and give 16 to 62.
                    if (current + 5 <= ((BitSource) this.primary).size) {
                        final int fiveBits = readBits(current, 5);
                        if (fiveBits < 5 || fiveBits >= 16) {
                            if (current + 6 > ((BitSource) this.primary).size) {
                                alphaNext = false;
                            } else {
                                final int sixBits = readBits(current, 6);
                                if (sixBits < 16 || sixBits >= 63) {
                                    alphaNext = false;
                                } else {
                                    alphaNext = true;
                                }
                            }
                        } else {
                            alphaNext = true;
                        }
                    } else {
                        alphaNext = false;
                    }
                    if (alphaNext) {
                        int charPosition = ((DatabaseSchema) this.secondary).kind;
                        int value = readBits(charPosition, 5);
                        Symbol symbol;
                        // Value 15 is the '$' marker, which ends the segment instead of being
                        // appended.
                        if (value == 15) {
                            charPosition += 5;
                            symbol = new Symbol('$', charPosition);
                        } else if (value >= 5 && value < 15) {
                            charPosition += 5;
                            value += 48;
                            symbol = new Symbol((char) (value - 5), charPosition);
                        } else {
                            int sixBitValue = readBits(charPosition, 6);
                            // Six-bit values 32 to 57 become value + 33; for example, 32 gives 65,
                            // 'A'.
                            if (sixBitValue >= 32 && sixBitValue < 58) {
                                charPosition += 6;
                                sixBitValue += 33;
                                symbol = new Symbol((char) sixBitValue, charPosition);
                            } else {
                                int character;
                                // Maps each of 58 to 62 to a fixed punctuation code point; any
                                // other value throws IllegalStateException.
                                switch (sixBitValue) {
                                    case 58:
                                        character = 42;
                                        break;
                                    case 59:
                                        character = 44;
                                        break;
                                    case 60:
                                        character = 45;
                                        break;
                                    case 61:
                                        character = 46;
                                        break;
                                    case 62:
                                        character = 47;
                                        break;
                                    default:
                                        throw new IllegalStateException("Decoding invalid alphanumeric value: "
                                                .concat(String.valueOf(sixBitValue)));
                                }
                                charPosition += 6;
                                symbol = new Symbol((char) character, charPosition);
                            }
                        }
                        final DatabaseSchema symbolState = (DatabaseSchema) this.secondary;
                        // The cursor moves past the symbol before the marker check, so a
                        // terminated segment reports the position after the marker's own bits.
                        symbolState.kind = symbol.nextIndex;
                        final char symbolValue = symbol.value;
                        if (symbolValue != '$') {
                            ((StringBuilder) this.tertiary).append(symbolValue);
                            // Ordinary characters are appended and the inner loop reads the next
                            // one without leaving this mode.
                            continue;
                        }
                        final int index = symbolState.kind;
                        final String text = ((StringBuilder) this.tertiary).toString();
                        step = new Step(new DecodeResult(index, text), true);
                    } else {
                        if (isNumericRun(((DatabaseSchema) this.secondary).kind)) {
                            final DatabaseSchema modeState = (DatabaseSchema) this.secondary;
                            modeState.kind += 3;
                            modeState.payload = numeric;
                        } else if (isAsciiRun(((DatabaseSchema) this.secondary).kind)) {
                            final DatabaseSchema modeState = (DatabaseSchema) this.secondary;
                            int next = modeState.kind;
                            final int size = ((BitSource) this.primary).size;
                            // Advances by five but never past the end; with size 20 and cursor 16,
                            // 21 is not below 20, so the cursor becomes 20.
                            if (next + 5 < size) {
                                next += 5;
                                modeState.kind = next;
                            } else {
                                modeState.kind = size;
                            }
                            modeState.payload = isoIec646;
                        }
                        step = new Step((Object) null, false);
                    }
                    finished = step.finished;
                    break;
                }
            } else if (mode == isoIec646) {
                while (true) {
                    final int current = ((DatabaseSchema) this.secondary).kind;
                    boolean isoNext;
                    if (current + 5 <= ((BitSource) this.primary).size) {
                        final int fiveBits = readBits(current, 5);
                        if (fiveBits < 5 || fiveBits >= 16) {
                            if (current + 7 > ((BitSource) this.primary).size) {
                                isoNext = false;
                            } else {
                                final int sevenBits = readBits(current, 7);
                                if (sevenBits < 64 || sevenBits >= 116) {
                                    if (current + 8 > ((BitSource) this.primary).size) {
                                        isoNext = false;
                                    } else {
                                        final int eightBits = readBits(current, 8);
                                        if (eightBits < 232 || eightBits >= 253) {
                                            isoNext = false;
                                        } else {
                                            isoNext = true;
                                        }
                                    }
                                } else {
                                    isoNext = true;
                                }
                            }
                        } else {
                            isoNext = true;
                        }
                    } else {
                        isoNext = false;
                    }
                    // The latch rules mirror the alpha branch, except that the 0,0,1,0,0 pattern
                    // switches back to ALPHA.
                    if (!isoNext) {
                        if (isNumericRun(((DatabaseSchema) this.secondary).kind)) {
                            final DatabaseSchema modeState = (DatabaseSchema) this.secondary;
                            modeState.kind += 3;
                            modeState.payload = numeric;
                        } else if (isAsciiRun(((DatabaseSchema) this.secondary).kind)) {
                            final DatabaseSchema modeState = (DatabaseSchema) this.secondary;
                            int next = modeState.kind;
                            final int size = ((BitSource) this.primary).size;
                            if (next + 5 < size) {
                                next += 5;
                                modeState.kind = next;
                            } else {
                                modeState.kind = size;
                            }
                            modeState.payload = alpha;
                        }
                        step = new Step((Object) null, false);
                        break;
                    }
                    int charPosition = ((DatabaseSchema) this.secondary).kind;
                    int value = readBits(charPosition, 5);
                    Symbol symbol;
                    if (value == 15) {
                        charPosition += 5;
                        symbol = new Symbol('$', charPosition);
                    } else if (value >= 5 && value < 15) {
                        charPosition += 5;
                        value += 48;
                        symbol = new Symbol((char) (value - 5), charPosition);
                    } else {
                        int sevenBitValue = readBits(charPosition, 7);
                        // Seven-bit 64 to 89 map to value + 1, 65 to 90 ('A' to 'Z'); 90 to 115
                        // map to value + 7, 97 to 122 ('a' to 'z').
                        if (sevenBitValue >= 64 && sevenBitValue < 90) {
                            charPosition += 7;
                            sevenBitValue++;
                            symbol = new Symbol((char) sevenBitValue, charPosition);
                        } else if (sevenBitValue >= 90 && sevenBitValue < 116) {
                            charPosition += 7;
                            sevenBitValue += 7;
                            symbol = new Symbol((char) sevenBitValue, charPosition);
                        } else {
                            int character;
                            // Eight-bit values 232 to 252 map to fixed punctuation and space code
                            // points; anything else throws FormatException rather than
                            // IllegalStateException.
                            switch (readBits(charPosition, 8)) {
                                case 232:
                                    character = 33;
                                    break;
                                case 233:
                                    character = 34;
                                    break;
                                case 234:
                                    character = 37;
                                    break;
                                case 235:
                                    character = 38;
                                    break;
                                case 236:
                                    character = 39;
                                    break;
                                case 237:
                                    character = 40;
                                    break;
                                case 238:
                                    character = 41;
                                    break;
                                case 239:
                                    character = 42;
                                    break;
                                case 240:
                                    character = 43;
                                    break;
                                case 241:
                                    character = 44;
                                    break;
                                case 242:
                                    character = 45;
                                    break;
                                case 243:
                                    character = 46;
                                    break;
                                case 244:
                                    character = 47;
                                    break;
                                case 245:
                                    character = 58;
                                    break;
                                case 246:
                                    character = 59;
                                    break;
                                case 247:
                                    character = 60;
                                    break;
                                case 248:
                                    character = 61;
                                    break;
                                case 249:
                                    character = 62;
                                    break;
                                case 250:
                                    character = 63;
                                    break;
                                case 251:
                                    character = 95;
                                    break;
                                case 252:
                                    character = 32;
                                    break;
                                default:
                                    throw FormatException.getFormatInstance();
                            }
                            charPosition += 8;
                            symbol = new Symbol((char) character, charPosition);
                        }
                    }
                    final DatabaseSchema symbolState = (DatabaseSchema) this.secondary;
                    symbolState.kind = symbol.nextIndex;
                    final char symbolValue = symbol.value;
                    if (symbolValue != '$') {
                        ((StringBuilder) this.tertiary).append(symbolValue);
                        continue;
                    }
                    final int index = symbolState.kind;
                    final String text = ((StringBuilder) this.tertiary).toString();
                    step = new Step(new DecodeResult(index, text), true);
                    break;
                }
                finished = step.finished;
            } else {
                // Numeric mode reads digit pairs; the value 10 in a pair slot marks the end of the
                // digits rather than a digit.
                while (true) {
                    int current = ((DatabaseSchema) this.secondary).kind;
                    final int size = ((BitSource) this.primary).size;
                    boolean numericNext;
                    numericCheck: {
                        // With at least seven bits left, a pair is available unless the next four
                        // bits are all clear; with fewer, one is available only if four bits still
                        // fit.
                        if (current + 7 <= size) {
                            int index = current;
                            while (true) {
                                final int limit = current + 3;
                                if (index >= limit) {
                                    numericNext = ((BitSource) this.primary).get(limit);
                                    break numericCheck;
                                }
                                if (((BitSource) this.primary).get(index)) {
                                    break;
                                }
                                index++;
                            }
                            numericNext = true;
                        } else {
                            current += 4;
                            if (current > size) {
                                numericNext = false;
                            } else {
                                numericNext = true;
                            }
                        }
                    }
                    if (numericNext) {
                        final int numericPosition = ((DatabaseSchema) this.secondary).kind;
                        final int end = numericPosition + 7;
                        Segment segment;
                        // Short tail: four bits are read and the cursor jumps to the end. Value 0
                        // gives the pair (10, 10); any other value v gives (v - 1, 10).
                        if (end > ((BitSource) this.primary).size) {
                            int value = readBits(numericPosition, 4);
                            if (value == 0) {
                                segment = new Segment(((BitSource) this.primary).size, 10, 10);
                            } else {
                                value--;
                                segment = new Segment(((BitSource) this.primary).size, value, 10);
                            }
                        } else {
                            // Seven bits, minus 8, split by 11 into two digits; for example, 31
                            // gives 23, so the pair is (2, 1) and "21" is appended.
                            final int value = readBits(numericPosition, 7) - 8;
                            final int first = value / 11;
                            final int second = value % 11;
                            segment = new Segment(end, first, second);
                        }
                        final DatabaseSchema segmentState = (DatabaseSchema) this.secondary;
                        segmentState.kind = segment.nextIndex;
                        final int first = segment.first;
                        final int second = segment.second;
                        // A leading 10 ends the segment. If the second slot is also 10 there is
                        // nothing to carry; otherwise the second digit is returned as a pending
                        // value for the next segment.
                        if (first == 10) {
                            DecodeResult result;
                            if (second == 10) {
                                result = new DecodeResult(segmentState.kind, ((StringBuilder) this.tertiary).toString());
                            } else {
                                result = new DecodeResult(((StringBuilder) this.tertiary).toString(), segmentState.kind, second);
                            }
                            step = new Step(result, true);
                        } else {
                            ((StringBuilder) this.tertiary).append(first);
                            // A single digit followed by the 10 marker ends the segment after
                            // appending that digit.
                            if (segment.second != 10) {
                                ((StringBuilder) this.tertiary).append(second);
                                continue;
                            }
                            final int index = ((DatabaseSchema) this.secondary).kind;
                            final String text = ((StringBuilder) this.tertiary).toString();
                            step = new Step(new DecodeResult(index, text), true);
                        }
                    } else {
                        // When no pair fits, up to four clear bits from the cursor switch to ALPHA
                        // and skip four bits. Fewer than four bits may remain, which pushes the
                        // cursor past the size; later checks against size then find nothing and
                        // the loop stops.
                        final int latchPosition = ((DatabaseSchema) this.secondary).kind;
                        boolean alphaLatch;
                        latchCheck: {
                            if (latchPosition + 1 <= ((BitSource) this.primary).size) {
                                int offset = 0;
                                while (true) {
                                    if (offset < 4) {
                                        final int bitIndex = offset + latchPosition;
                                        final BitSource bits = (BitSource) this.primary;
                                        if (bitIndex < bits.size) {
                                            if (bits.get(bitIndex)) {
                                                break;
                                            }
                                            offset++;
                                            continue;
                                        }
                                    }
                                    alphaLatch = true;
                                    break latchCheck;
                                }
                            }
                            alphaLatch = false;
                        }
                        if (alphaLatch) {
                            final DatabaseSchema latchState = (DatabaseSchema) this.secondary;
                            latchState.payload = alpha;
                            latchState.kind += 4;
                        }
                        step = new Step((Object) null, false);
                    }
                    finished = step.finished;
                    break;
                }
            }
            // Position after this pass, compared with its start to detect a stall.
            endPosition = ((DatabaseSchema) this.secondary).kind;
            if (startPosition == endPosition) {
                positionChanged = false;
            }
        } while ((positionChanged || finished) && !finished);
        // An unfinished step carries a null result, so only a finished numeric step with a pending
        // digit takes this path.
        final DecodeResult lastResult = (DecodeResult) step.result;
        if (lastResult != null && lastResult.hasValue) {
            final String text = ((StringBuilder) this.tertiary).toString();
            // The pending digit is returned with the full buffer, prefix included, and with the
            // final cursor as next index.
            return new DecodeResult(text, endPosition, lastResult.value);
        }
        final String text = ((StringBuilder) this.tertiary).toString();
        return new DecodeResult(endPosition, text);
    }

    /**
     * Chains decodeSegment calls, starting each one where the last ended. A pending digit from one
     * segment, as a string, becomes the next segment's prefix, and normalized text is appended to
     * sb. Returns when a segment reports the same position it started at.
     */
    public final String decodeText(int position, final StringBuilder sb) throws FormatException, NotFoundException {
        String remaining = null;
        while (true) {
            final DecodeResult result = decodeSegment(position, remaining);
            final String text = TextUtils.normalize(result.text);
            // A null from normalize appends nothing, and the loop still continues with the
            // reported position.
            if (text != null) {
                sb.append(text);
            }
            remaining = result.hasValue ? String.valueOf(result.value) : null;
            final int next = result.nextIndex;
            if (position == next) {
                return sb.toString();
            }
            position = next;
        }
    }

    /**
     * Only the expiration timestamp in secondary is required; primary and tertiary may be null and
     * are passed through.
     */
    public final Token buildToken() {
        String missing;
        if ((Long) this.secondary == null) {
            missing = " tokenExpirationTimestamp";
        } else {
            missing = "";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new Token((String) this.primary, (Long) this.secondary, (Metadata) this.tertiary);
    }

    /**
     * Collects every missing name with a leading space and reports them together; for example,
     * missing name and address gives "Missing required properties: name address".
     */
    public final Entry buildEntry() {
        String missing;
        if ((String) this.primary == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if ((String) this.secondary == null) {
            missing = missing.concat(" code");
        }
        if ((Long) this.tertiary == null) {
            missing = Strings.concat(missing, " address");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new Entry((String) this.primary, (String) this.secondary, (Long) this.tertiary);
    }

    /**
     * Same validation as buildEntry, for name, importance and frames in that order.
     */
    public final Record buildRecord() {
        String missing;
        if ((String) this.primary == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if ((Integer) this.secondary == null) {
            missing = missing.concat(" importance");
        }
        if ((Frames) this.tertiary == null) {
            missing = Strings.concat(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new Record((String) this.primary, (Integer) this.secondary, (Frames) this.tertiary);
    }

    /**
     * Empty nodes need no work for this collector.
     */
    @Override
    public final void onEmpty(final Node node, final int n) {
    }

    /**
     * Keeps only Leaf nodes that the filter in tertiary accepts against the reference leaf in
     * primary; other node types are skipped. Matches are appended to the list in secondary in the
     * order they are visited.
     */
    @Override
    public final void collect(final Node node, final int n) {
        if (node instanceof Leaf) {
            final Leaf leaf = (Leaf) node;
            if (((NodeFilter) this.tertiary).accept((Leaf) this.primary, leaf)) {
                ((NodeList) this.secondary).add(leaf);
            }
        }
    }

    /**
     * Reads n bytes into the array in primary at the offset held in the one-element int array in
     * secondary, then moves that offset forward by n. Successive calls fill the array back to
     * back; for example, offset 0 and n 16 leaves the offset at 16.
     */
    @Override
    public final void readBytes(final int n, final ByteSource byteSource) throws IOException {
        try {
            byteSource.read((byte[])this.primary, ((int[])this.secondary)[0], n);
            ((int[])this.secondary)[0] += n;
        }
        finally {
            byteSource.close();
        }
    }

    /**
     * Copies the supplementary matrix of the holder in secondary onto the holder in primary and
     * redraws. Nothing happens when primary is null or its image view has no drawable; secondary
     * is not checked for null.
     */
    public final void applyMatrix() {
        if ((ImageHolder)this.primary != null) {
            // Snapshot taken first, so the value copied is the one at the time of the call.
            final Matrix matrix = new Matrix();
            matrix.set(((ImageHolder)this.secondary).attacher.suppMatrix);
            final Attacher attacher = ((ImageHolder)this.primary).attacher;
            if (attacher.imageView.getDrawable() != null) {
                attacher.suppMatrix.set(matrix);
                attacher.update();
            }
        }
    }

    /**
     * Records that a module was read and returns its value. Negative coordinates wrap around: a
     * negative row adds numRows and shifts the column by 4 - ((numRows + 4) & 7). With numRows 10,
     * row -1 becomes 9 and the column moves by 4 - 6 = -2; a negative column wraps the same way
     * using numColumns.
     */
    public final boolean readModule(int row, int column, final int numRows, final int numColumns) {
        if (row < 0) {
            row += numRows;
            column += 4 - (numRows + 4 & 0x7);
        }
        if (column < 0) {
            row += 4 - (numColumns + 4 & 0x7);
            column += numColumns;
        }
        ((BitMatrix)this.secondary).set(column, row);
        return ((BitMatrix)this.primary).get(column, row);
    }

    /**
     * Builds one byte from eight modules, most significant bit first, in this order: (r-2,c-2),
     * (r-2,c-1), (r-1,c-2), (r-1,c-1), (r-1,c), (r,c-2), (r,c-1), (r,c). Only the first set gives
     * 128; only the last set gives 1.
     */
    public final int readModuleByte(final int row, final int column, final int numRows, final int numColumns) {
        final int columnBefore2 = column - 2;
        final int rowBefore2 = row - 2;
        int value;
        // The first module starts at bit 1 and the second is ORed into bit 0 with no shift between
        // them; the six shifts that follow carry the first module to bit 7.
        if (this.readModule(rowBefore2, columnBefore2, numRows, numColumns)) {
            value = 2;
        }
        else {
            value = 0;
        }
        final int columnBefore = column - 1;
        if (this.readModule(rowBefore2, columnBefore, numRows, numColumns)) {
            value |= 0x1;
        }
        final int rowBefore = row - 1;
        value <<= 1;
        if (this.readModule(rowBefore, columnBefore2, numRows, numColumns)) {
            value |= 0x1;
        }
        value <<= 1;
        if (this.readModule(rowBefore, columnBefore, numRows, numColumns)) {
            value |= 0x1;
        }
        value <<= 1;
        if (this.readModule(rowBefore, column, numRows, numColumns)) {
            value |= 0x1;
        }
        value <<= 1;
        if (this.readModule(row, columnBefore2, numRows, numColumns)) {
            value |= 0x1;
        }
        value <<= 1;
        if (this.readModule(row, columnBefore, numRows, numColumns)) {
            value |= 0x1;
        }
        value <<= 1;
        if (this.readModule(row, column, numRows, numColumns)) {
            value |= 0x1;
        }
        return value;
    }

    @Override
    public final Type getType() {
        // Meaningful only for roles whose primary slot holds a Type.
        return (Type)this.primary;
    }

    /**
     * The argument is ignored; the outcome depends on the two task results stored in secondary and
     * tertiary.
     */
    @Override
    public final Object combineTasks(final TaskResult taskResult) {
        final Module module = (Module)this.primary;
        final TaskResult taskResult2 = (TaskResult)this.secondary;
        final TaskResult taskResult3 = (TaskResult)this.tertiary;
        Task forResult;
        // Loading is skipped, with FALSE, when there is no successful non-null new key. It is also
        // skipped when the previous task succeeded with a key of the same id; a failed or empty
        // previous result still leads to a load.
        if (taskResult2.isSuccessful() && taskResult2.getResult() != null) {
            final Key key = (Key)taskResult2.getResult();
            if (taskResult3.isSuccessful()) {
                final Key previousKey = (Key)taskResult3.getResult();
                if (previousKey != null && key.id.equals(previousKey.id)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            final Controller controller = module.controller;
            final LoadTask loadTask = new LoadTask(controller, key);
            final ExecutorService executor = controller.executor;
            // Loads on the controller's executor, passes a successful load to Dispatcher on that
            // same executor, and maps the outcome on the module's own executor.
            final Task call = Tasks.call(executor, loadTask).onSuccess(executor, new Dispatcher(controller, key));
            final Mapper mapper = new Mapper(module, 25);
            forResult = call.continueWith(module.executor, mapper);
        }
        else {
            forResult = Tasks.forResult(Boolean.FALSE);
        }
        return forResult;
    }

    @Override
    public final Object wrapListener(final Listener listener) {
        final Executor executor = (Executor)this.secondary;
        // Without an executor the listener is returned unchanged rather than wrapped.
        return executor != null ? new ExecutorListener(executor, listener) : listener;
    }

    @Override
    public final View getView() {
        // Kind 12 expects a ConstraintLayout in primary; every other kind, including the 13
        // produced by bind, expects a MaterialSmoothRefreshLayout and throws ClassCastException
        // otherwise.
        switch (this.kind) {
            case 12:
                return (ConstraintLayout)this.primary;
            default:
                return (MaterialSmoothRefreshLayout)this.primary;
        }
    }

    public QrDecodeHelper(final IntRange argumentRange, final Method[] array, final Method method) {
        this.kind = 16;
        // Kotlin's checkNotNull throws at once if the range is null; the method array and method
        // are stored without a check.
        Intrinsics.checkNotNull(argumentRange, "argumentRange");
        this.primary = argumentRange;
        this.secondary = array;
        this.tertiary = method;
    }

    public QrDecodeHelper(final ClassifierDescriptor classifierDescriptor, final List arguments, final QrDecodeHelper qrDecodeHelper) {
        this.kind = 17;
        // Descriptor and argument list must be non-null; the nested helper may be null.
        Intrinsics.checkNotNull(classifierDescriptor, "classifierDescriptor");
        Intrinsics.checkNotNull(arguments, "arguments");
        this.primary = classifierDescriptor;
        this.secondary = arguments;
        this.tertiary = qrDecodeHelper;
    }

    public QrDecodeHelper(final Repository repository, final Options options) {
        this.kind = 18;
        this.primary = repository;
        this.secondary = options;
        // Each instance gets its own empty concurrent map, so it can be used from several threads
        // without external locking.
        this.tertiary = new ConcurrentHashMap<>();
    }

    public QrDecodeHelper(final Source source) {
        this.kind = 19;
        this.primary = source;
        // Starts with DEFAULT as the source kind and an empty Buffer.
        this.tertiary = SourceKind.DEFAULT;
        this.secondary = new Buffer();
    }

    public QrDecodeHelper(final Sequence sequence) {
        this.kind = 1;
        // Two separate empty lists, so the two slots never share storage.
        this.secondary = new ArrayList<>();
        this.tertiary = new ArrayList<>();
        this.primary = sequence;
    }

    public QrDecodeHelper(final Leaf leaf, final NodeFilter nodeFilter) {
        this.kind = 21;
        // Prepares collect: matching leaves are gathered into this fresh list.
        this.secondary = new NodeList();
        this.primary = leaf;
        this.tertiary = nodeFilter;
    }

    /**
     * Slot order here is tertiary, primary, secondary; the overload below takes them in field
     * order instead, so callers must pick the right one.
     */
    public QrDecodeHelper(final Object tertiary, final Object primary, final Object secondary, final int kind) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The trailing int is neither stored nor read; the kind argument alone sets the role.
     */
    public QrDecodeHelper(final Object primary, final Object secondary, final Object tertiary, final int kind, final int unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public QrDecodeHelper(final Mapper mapper, final ListenerHandle listenerHandle) {
        this.kind = 0;
        this.primary = listenerHandle;
        this.secondary = mapper;
        // Primary and secondary are set before the observer is registered, so a callback that
        // arrives during registration already sees them.
        final Observer observer = new Observer(this, 1);
        this.tertiary = observer;
        mapper.register(observer);
    }

    /**
     * Sets up decoding: a fresh cursor state, an empty text buffer and the bit source.
     * decodeSegment and decodeText require exactly this slot layout.
     */
    public QrDecodeHelper(final BitSource bitSource) {
        this.kind = 10;
        this.secondary = new DatabaseSchema(9);
        this.tertiary = new StringBuilder();
        this.primary = bitSource;
    }

    /**
     * Needs at least three finder patterns, or an ArrayIndexOutOfBoundsException is thrown; any
     * entries after the third are ignored.
     */
    public QrDecodeHelper(final FinderPattern[] array) {
        this.kind = 11;
        this.primary = array[0];
        this.secondary = array[1];
        this.tertiary = array[2];
    }

}
