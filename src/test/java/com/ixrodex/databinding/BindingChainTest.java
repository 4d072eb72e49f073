package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.main.source.meetings.entities.HomeIcons;
import com.ixrodex.spaces.settings.entities.SettingsItemEntity;
import com.ixrodex.user.source.entities.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's layouts reach their bindings through DataBindingUtil, and the bindings fill their views. */
@RunWith(RobolectricTestRunner.class)
public class BindingChainTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void slideMenuHeaderShowsTheUsersName() {
        SlideMenuCampusHeaderBinding binding = SlideMenuCampusHeaderBinding.inflate(inflater, null, false);
        assertTrue(binding instanceof SlideMenuCampusHeaderBindingImpl);
        UserEntity user = new UserEntity();
        user.setFirstName("Ada");
        user.setLastName("Lovelace");
        binding.setUser(user);
        binding.executePendingBindings();
        TextView name = (TextView) ((android.view.ViewGroup) binding.getRoot()).getChildAt(1);
        assertEquals("Ada Lovelace", name.getText().toString());
        assertEquals(binding.slideMenuHeaderLayout, binding.getRoot());
    }

    @Test
    public void overviewPageFillsItsSlotsAndHidesTheEmptyOnes() {
        OverviewNavigationBinding binding = OverviewNavigationBinding.inflate(inflater, null, false);
        List<HomeIcons> icons = new ArrayList<>();
        HomeIcons news = new HomeIcons();
        news.setLabel("News");
        news.setIcon_id(String.valueOf(R.drawable.avatar_background));
        icons.add(news);
        binding.setEntities(icons);
        binding.executePendingBindings();
        assertEquals("News", binding.naviItem1.navigationItemLabel.getText().toString());
        assertEquals(View.VISIBLE, binding.naviItem1.getRoot().getVisibility());
        assertEquals(View.INVISIBLE, binding.naviItem9.getRoot().getVisibility());
    }

    @Test
    public void spacesSettingsRowHidesAnEmptyIconAndDescription() {
        SpacesSettingsItemBinding binding = SpacesSettingsItemBinding.inflate(inflater, null, false);
        binding.setEntity(new SettingsItemEntity(0xff0000ff, "", "location", "Location", ""));
        binding.executePendingBindings();
        android.view.ViewGroup root = (android.view.ViewGroup) binding.getRoot();
        assertEquals(View.GONE, root.getChildAt(0).getVisibility());
        assertEquals("Location", ((TextView) root.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, root.getChildAt(2).getVisibility());
    }

    @Test
    public void everyMappedLayoutInflatesToItsBinding() {
        int[] layouts = {R.layout.attendees_item, R.layout.campus_infos_item, R.layout.news_list_fragment,
                R.layout.slide_menu_campus_footer, R.layout.spaces_settings_fragment, R.layout.info_perks_detail_fragment};
        for (int layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertTrue(binding != null);
            binding.executePendingBindings();
        }
    }
}
