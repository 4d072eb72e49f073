package com.v6.data.response;

import androidx.databinding.BaseObservable;

import com.cyrozo.ixrodex.BR;

/** The user's content preferences: the content filters to choose from. */
public class PreferRes {

    public static class Data {

        /** One content filter (observed by its row, v6_item_select_prefer). */
        public static class ContentFilters extends BaseObservable {
            private String id;
            private String name;
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            /** Picks or unpicks the filter; its row shows the change. */
            public void setSelected(boolean selected) {
                this.selected = selected;
                notifyPropertyChanged(BR.selected);
            }
        }
    }
}
