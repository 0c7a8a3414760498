package com.taobao.ju.track.csv;

import android.content.Context;

import com.taobao.ju.android.sdk.util.LogUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a csv file from the assets: the first row names the columns, and each later row is kept
 * under the value of its first column, as a map from column name to value.
 */
public class UtCsvLoader {

    public Map<String, Map<String, String>> load(Context context, String filePath) {
        Map<String, Map<String, String>> rows = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filePath), "UTF-8"))) {
            List<String> header = null;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() == 0) {
                    continue;
                }
                List<String> cells = split(line);
                if (header == null) {
                    header = cells;
                    continue;
                }
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < header.size() && i < cells.size(); i++) {
                    row.put(header.get(i), cells.get(i));
                }
                rows.put(cells.get(0), row);
            }
        } catch (Exception e) {
            LogUtil.d("UtCsvLoader", filePath, e.toString());
        }
        return rows;
    }

    /**
     * Splits one line at commas; a cell in double quotes may hold commas, and "" stands for a quote.
     */
    static List<String> split(String line) {
        List<String> cells = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    cell.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    cell.append(c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                cells.add(cell.toString().trim());
                cell.setLength(0);
            } else {
                cell.append(c);
            }
        }
        cells.add(cell.toString().trim());
        return cells;
    }
}
