/*
 * Converts between Gson element trees and streams. parse reads one value from a JsonReader and
 * turns reader failures into Gson's syntax or I/O exceptions. write emits an element through the
 * same JSON_ELEMENT adapter. writerForAppendable adapts any Appendable to a Writer, where array
 * writes go through one reusable char-array view so the chars are not copied.
 */
package K8;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.util.Objects;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

/**
 * Reads and writes JSON element trees directly on streams.
 */
public final class Streams {

    /**
     * An input with no tokens returns JsonNull. A value that breaks off, is malformed or holds an
     * unconvertible number throws JsonSyntaxException. Other read failures throw JsonIOException.
     */
    public static JsonElement parse(JsonReader reader) throws JsonParseException {
        boolean isEmpty = true;
        try {
            // peek consumes nothing but forces the reader to locate the first token, so an
            // EOFException here means the input was empty.
            reader.peek();
            // Cleared only after peek succeeds, which lets the EOF handler tell an empty input
            // from one that ends mid-value.
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            // an empty input yields JSON null, a truncated one is a syntax error
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException e) {
            // MalformedJsonException and EOFException are subclasses of IOException, so their
            // clauses must come before the IOException clause or the code would not compile.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static void write(JsonElement element, JsonWriter writer)
            throws IOException{
        TypeAdapters.JSON_ELEMENT.write(writer, element);
    }

    /**
     * Hands back the argument itself when it is already a Writer, so no extra layer is added.
     */
    public static Writer writerForAppendable(final Appendable appendable) {
        if (appendable instanceof Writer) {
            return (Writer) appendable;
        }
        return new AppendableWriter(appendable);
    }

    private static final class AppendableWriter extends Writer {

        /**
         * One view is shared by every array write of this writer and is repointed on each call, so
         * a view kept by the Appendable reflects only the latest array.
         */
        private final CurrentWrite currentWrite = new CurrentWrite();

        private final Appendable appendable;

        AppendableWriter(Appendable target) {
            this.appendable = target;
        }

        @Override
        public void write(char[] chars, int offset, int length) throws IOException {
            currentWrite.setChars(chars);
            // Passes the whole array with end set to offset plus length instead of copying the
            // slice; for offset 2 and length 3 the call is append(view, 2, 5).
            appendable.append(currentWrite, offset, offset + length);
        }

        /**
         * Appendable has no flush or close, so both do nothing and the target stays open.
         */
        @Override
        public void flush() {}

        @Override
        public void close() {}

        @Override
        public Writer append(CharSequence charSequence) throws IOException {
            appendable.append(charSequence);
            return this;
        }

        @Override
        public void write(int i) throws IOException {
            appendable.append((char) i);
        }

        @Override
        public Writer append(CharSequence charSequence, int start, int end)
                throws IOException {
            appendable.append(charSequence, start, end);
            return this;
        }

        @Override
        public void write(String str, int off, int len) throws IOException {
            // Rejects null here, because Appendable.append would otherwise write the four
            // characters null.
            Objects.requireNonNull(str);
            appendable.append(str, off, off + len);
        }

        /** A simple {@link CharSequence} pointing at a char array */
        static private class CurrentWrite implements CharSequence {
            private char[] chars;
            private String cachedString;

            void setChars(char[] chars) {
                this.chars = chars;
                cachedString = null;
            }

            @Override public char charAt(int i) {
                return chars[i];
            }

            @Override public int length() {
                return chars.length;
            }

            @Override public CharSequence subSequence(int start, int end) {
                return new String(chars, start, end - start);
            }

            /**
             * Builds the whole-array string once per setChars and reuses it until the view is
             * repointed.
             */
            @Override public String toString() {
                if (cachedString == null) {
                    cachedString = new String(chars);
                }
                return cachedString;
            }
        }
    }


}
