// Stand-in for PaperDB (io.paperdb, not served): a book of objects kept as Gson JSON files.
package io.paperdb;

import android.content.Context;

public class Paper {
    private static Book sBook;

    public static void init(Context context) {
        if (sBook == null) sBook = new Book(new java.io.File(context.getFilesDir(), "io.paperdb"));
    }

    public static Book book() {
        if (sBook == null) throw new IllegalStateException("Paper.init is not called");
        return sBook;
    }
}
