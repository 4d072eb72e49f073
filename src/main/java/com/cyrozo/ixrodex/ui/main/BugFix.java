package com.cyrozo.ixrodex.ui.main;

import java.io.File;

public interface BugFix {
    void onResult(File file);
}
