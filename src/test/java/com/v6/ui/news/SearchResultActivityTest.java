package com.v6.ui.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.home.MultiFilterAdapter;
import com.v6.ui.news.search.SearchResultActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community home's search: text, news types and authors from the popup select the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The popup's filter menu. */
    private static RecyclerView menu(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MultiFilterAdapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = menu(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void searchWithAnAuthorFilterListsTheMatchingNews() throws Exception {
        HomeActivity home = CommunityNewsTest.openHome();
        home.findViewById(R.id.v6_home_search).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView filters = menu(popup.getContentView());
        assertTrue(Host.until(() -> filters.getAdapter().getItemCount() == 4));
        layout(popup.getContentView());
        assertEquals("Article", ((TextView) filters.getChildAt(3).findViewById(R.id.multi_filter_left)).getText().toString());
        TextView author = filters.getChildAt(3).findViewById(R.id.multi_filter_right);
        assertEquals("Grace Hopper", author.getText().toString());
        author.performClick();
        ((EditText) popup.getContentView().findViewById(R.id.edit_search)).setText("tips");
        popup.getContentView().findViewById(R.id.btn_search).performClick();

        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals("Grace Hopper", search.getStringExtra("authorFilterId"));
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        RecyclerView found = results.findViewById(R.id.search_result_list);
        assertTrue(Host.until(() -> found.getAdapter().getItemCount() == 1));
        layout(found);
        assertEquals("Ten tips for first-time builders", ((TextView) found.getChildAt(0).findViewById(R.id.ttitle)).getText().toString());
    }

    @Test
    public void aSearchThatTheTypesRuleOutSaysSo() throws Exception {
        CommunityNewsTest.openHome();
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("search", "tips").putExtra("typeFilterId", "announcement");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        TextView empty = results.findViewById(R.id.search_result_empty);
        assertTrue(Host.until(() -> empty.getText().length() > 0));
        assertEquals(0, ((RecyclerView) results.findViewById(R.id.search_result_list)).getAdapter().getItemCount());
    }
}
