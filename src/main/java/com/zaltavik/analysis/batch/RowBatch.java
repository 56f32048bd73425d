/*
 * Joins the rows of one upload in list order: each row's id followed by a comma, and each row's
 * value followed by a newline. For row 4 with value a and row 7 with value b, the ids are "4,7,"
 * and the body is "a\nb\n".
 */
package com.zaltavik.analysis.batch;

import com.zaltavik.analysis.strings.StringConfig;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the event table sent in one upload: their ids ("4,7,") and their value texts.
 */
public class RowBatch {
    private final StringBuilder ids = new StringBuilder();
    private final StringBuilder body = new StringBuilder();

    RowBatch(List<HashMap<String, Object>> rows) {
        for (HashMap<String, Object> row : rows) {
            // A missing column value is appended as the text null, which is StringBuilder's rule
            // for a null object.
            ids.append(row.get(StringConfig.ID_COLUMN)).append(',');
            body.append(row.get(StringConfig.VALUE_COLUMN)).append('\n');
        }
    }

    public String getIds() {
        return ids.toString();
    }

    public String getFailedIds() {
        // The same text as getIds: every row of the batch counts as failed.
        return getIds();
    }

    String getBody() {
        return body.toString();
    }
}
