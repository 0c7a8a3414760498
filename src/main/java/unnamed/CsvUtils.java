/*
 * Reads comma-separated rows from a stream, UTF-8 by default, after first consuming the header
 * through the reader. Both readers return null when the stream is null or the reader throws, and
 * they close the reader in every case.
 */
package unnamed;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class CsvUtils {

    private static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    public static boolean isCsvFile(String name) {
        return (name != null) && (name.matches(".*.csv"));
    }

    public static String[] readFirstRow(InputStream inputStream) {
        return readFirstRow(inputStream, DEFAULT_CHARSET);
    }

    /**
     * Returns the single row read right after the header, not the header itself.
     */
    public static String[] readFirstRow(InputStream inputStream, Charset charset) {
        if (inputStream != null) {
            CsvReader reader = null;
            try {
                reader = new CsvReader(inputStream, ',', charset);
                reader.readHeader();
                String[] row = reader.readRow();

                return row;

            } catch (Exception e) {
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        }

        return null;
    }

    public static List<String[]> readAllRows(InputStream inputStream) {
        return readAllRows(inputStream, DEFAULT_CHARSET);
    }

    /**
     * Collects every row after the header in read order. A failure part-way through discards the
     * rows gathered so far and returns null, not a partial list.
     */
    public static List<String[]> readAllRows(InputStream inputStream, Charset charset) {
        if (inputStream != null) {
            CsvReader reader = null;
            try {
                reader = new CsvReader(inputStream, ',', charset);
                reader.readHeader();
                List<String[]> rows = new ArrayList<String[]>();
                while (reader.hasNext()) {
                    rows.add(reader.nextRow());
                }

                return rows;
            } catch (Exception e) {
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        }
        return null;
    }
}
