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
public final class m_2 {

    /**
     * Reads one element tree from the reader. peek() runs first so an empty stream can be told
     * apart from one that ends inside a value.
     */
    public static JsonElement a(JsonReader reader) throws JsonParseException {
        boolean isEmpty = true;
        try {
            reader.peek();
            // Cleared only after peek succeeds, so an EOFException with isEmpty still true means
            // there was no input at all.
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            // an empty input yields JSON null, a truncated one is a syntax error
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static void b(JsonElement element, JsonWriter writer)
            throws IOException{
        TypeAdapters.JSON_ELEMENT.write(writer, element);
    }

    public static Writer c(final Appendable appendable) {
        if (appendable instanceof Writer) {
            return (Writer) appendable;
        }
        return new b_2(appendable);
    }

    private static final class b_2 extends Writer {

        private final a_2 e = new a_2();

        private final Appendable d;

        b_2(Appendable target) {
            this.d = target;
        }

        @Override
        public void write(char[] chars, int offset, int length) throws IOException {
            // One reusable view over the caller's array. The range is end-exclusive: offset 2 and
            // length 3 append chars 2 to 4.
            e.a(chars);
            d.append(e, offset, offset + length);
        }

        @Override
        public void flush() {}

        /**
         * Closing the adapter neither flushes nor closes the target Appendable.
         */
        @Override
        public void close() {}

        @Override
        public Writer append(CharSequence charSequence) throws IOException {
            d.append(charSequence);
            return this;
        }

        @Override
        public void write(int i) throws IOException {
            // Only the low 16 bits of i are kept, as Writer.write(int) requires.
            d.append((char) i);
        }

        @Override
        public Writer append(CharSequence charSequence, int start, int end)
                throws IOException {
            d.append(charSequence, start, end);
            return this;
        }

        @Override
        public void write(String str, int off, int len) throws IOException {
            // Appendable would append the text "null" for a null sequence, so a null throws here
            // instead.
            Objects.requireNonNull(str);
            d.append(str, off, off + len);
        }

        /** A simple {@link CharSequence} pointing at a char array */
        static private class a_2 implements CharSequence {
            private char[] d;
            private String e;

            void a(char[] chars) {
                this.d = chars;
                // Drops the string cached for the previous array.
                e = null;
            }

            @Override public char charAt(int i) {
                return d[i];
            }

            @Override public int length() {
                return d.length;
            }

            @Override public CharSequence subSequence(int start, int end) {
                return new String(d, start, end - start);
            }

            @Override public String toString() {
                if (e == null) {
                    e = new String(d);
                }
                return e;
            }
        }
    }


}
