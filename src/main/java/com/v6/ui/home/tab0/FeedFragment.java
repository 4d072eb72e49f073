/*
 * Hosts the news feed list, bound to a NewListVM, plus a search popup whose filter UI depends on
 * AppConfig settings and on whether the current meeting is a community. onCreateView creates the
 * view model and then the popup. onViewCreated subscribes the view model, wires the post button,
 * the filter and preference streams, and then installs the adapter. Popup searches end in
 * performSearch, which records a metric and opens SearchResultActivity with comma-joined id lists.
 * A filter picked with an empty query goes instead through filterNewsListEvent, which scrolls the
 * feed to the top and reloads it filtered.
 */
package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cococ.widget.ItemDecorator.StickyHeaderDecoration;

import com.ixrodex.AppConfig;
import com.ixrodex.CxMetrics;
import com.ixrodex.basic.BasicConfiguration;
import com.ixrodex.main.source.meetings.entities.MeetingKt;
import com.ixrodex.palo.R;
import com.ixrodex.utils.GlobalHelper;
import com.melvetix.common.base.BasicFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.v6.IxroDex;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.ui.home.DialogProvider;
import com.v6.ui.home.FilterMenuAdapter;
import com.v6.ui.home.MultiFilterAdapter;
import com.v6.ui.home.SearchFiltersAdapter;
import com.v6.ui.news.search.SearchResultActivity;
import com.v6.ui.profile.PreferVM;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.multiList.MultiAdapter;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6HomeP0Binding;
import com.cyrozo.ixrodex.databinding.V6LayoutPopupSearchBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class FeedFragment extends BasicFragment {
    private V6HomeP0Binding homeP0Binding;
    private NewListVM listVM;
    private PopupWindow popupWindow;
    private CompositeDisposable mDisposableManager = new CompositeDisposable();

    /**
     * Request code used to recognise the post screen's result in onActivityResult.
     */
    private final int TO_POST_TO_COMMUNITY_ACTIVITY = 1256;

    /**
     * Being a PublishSubject, it delivers only to observers subscribed at the moment of emission;
     * outsiders see it through getFilterNewsListEvent.
     */
    private PublishSubject<NewTypeRes.Data> filterNewsListEvent = PublishSubject.create();

    public FeedFragment() {}

    public static FeedFragment newInstance() {
        Bundle args = new Bundle();

        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Records a page view each time the view is created.
        Metric.init().viewPage("p_news_contents").commit();

        homeP0Binding = V6HomeP0Binding.inflate(inflater);
        listVM = new NewListVM(getContext());
        // Must come after listVM is created, because setupPopupWindow binds listVM into the popup
        // layout.
        popupWindow = setupPopupWindow();

        return homeP0Binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with listVM.unSubscribe in onDestroyView.
        listVM.subscribe();
        homeP0Binding.setVm(listVM);
        
        homeP0Binding.include
                .getRoot()
                .setOnClickListener(view1 -> listVM.onStickyContentsClick());

        // The post button is visible only outside guest mode and when the current meeting includes
        // member posts.
        if (IxroDex.getApplication().isInGuestMode()) {
            homeP0Binding.sendToCommunity.setVisibility(View.GONE);
        }
        else if (CXGlobalTools.INSTANCE
                .getCurrentMeeting()
                .getIncludeMemberPosts()) {
            homeP0Binding.sendToCommunity.setVisibility(View.VISIBLE);
        }
        else {
            homeP0Binding.sendToCommunity.setVisibility(View.GONE);
        }
        
        homeP0Binding.sendToCommunity.setOnClickListener(view1 -> {
            // Guest mode is checked again at click time. In guest mode a permission dialog appears
            // instead of the post screen, whose result comes back under
            // TO_POST_TO_COMMUNITY_ACTIVITY.
            if (IxroDex.getApplication().isInGuestMode()) {
                DialogProvider
                        .getGuestModePermissionDialog(getLifecycleActivity())
                        .show();
            } else {
                PostToCommunityActivity
                        .Companion
                        .toPostToCommunity(this, TO_POST_TO_COMMUNITY_ACTIVITY);
            }
        });

        // AutoDispose ends this with the view's lifecycle. The list scrolls to the top before
        // the filtered reload.
        getFilterNewsListEvent()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner())))
                .subscribe(filters -> {
                    homeP0Binding.recylerView.smoothScrollToPosition(0);
                    listVM.onFiltersClickListener(filters.id);
                });

        // Kept in mDisposableManager, which is cleared when the view is destroyed. A false update
        // is ignored.
        mDisposableManager.add(PreferVM
                .getUpdatePreferences()
                .subscribe(hasUpdate -> {
                    if (hasUpdate) {
                        homeP0Binding.recylerView.smoothScrollToPosition(0);
                        listVM.refresh();
                    }
                }));

        // The adapter is installed last, after every stream above is wired.
        setUpAdapter();
    }

    /**
     * V6NewsAdapter also supplies the sticky headers. The decoration is inserted at index 0 of the
     * decoration list. Because the adapter is set through setIAdapter, onActivityResult reads it
     * back with getIAdapter.
     */
    private void setUpAdapter() {
        V6NewsAdapter adapter = new V6NewsAdapter(getLifecycleActivity());
        StickyHeaderDecoration decor = new StickyHeaderDecoration(adapter);
        homeP0Binding.recylerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        homeP0Binding.recylerView.addItemDecoration(decor, 0);
        homeP0Binding.recylerView.setIAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the held subscriptions but keeps the container usable, so a recreated
        // view can add to it again. Clearing it once more in onDestroy does nothing when it is
        // already empty.
        mDisposableManager.clear();
        listVM.unSubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposableManager.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The post screen's result is handled here and not passed on. A result of RESULT_OK
        // scrolls the feed to the top and reloads it.
        if (requestCode == TO_POST_TO_COMMUNITY_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                homeP0Binding.recylerView.smoothScrollToPosition(0);
                listVM.refresh();
            }
            return;
        }
        // Any other request code is forwarded to the feed adapter, if one has been set.
        V6NewsAdapter adapter = (V6NewsAdapter) homeP0Binding.recylerView.getIAdapter();
        if (adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    public Observable<NewTypeRes.Data> getFilterNewsListEvent() {
        // hide exposes the subject as a plain Observable, so callers can only listen, not emit.
        return filterNewsListEvent.hide();
    }

    /**
     * Shows the search popup below the given view and opens the soft keyboard.
     */
    public void popupSearch(View view) {
        // Dims the activity window before showing the popup; the dismiss listener set there
        // restores it.
        popOutShadow(popupWindow);
        PopupWindowCompat.showAsDropDown(popupWindow, view, 0, 0, Gravity.CENTER);
        InputMethodManager imm = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it opens the keyboard only if it was
        // closed.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void popOutShadow(PopupWindow popup) {
        // Sets the window alpha to 0.7 and registers a dismiss listener that puts it back to 1.
        // Each call replaces the popup's previous dismiss listener.
        WindowManager.LayoutParams params = getLifecycleActivity().getWindow().getAttributes();
        params.alpha = 0.7f;
        getLifecycleActivity().getWindow().setAttributes(params);
        popup.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = getLifecycleActivity().getWindow().getAttributes();
            params1.alpha = 1f;
            getLifecycleActivity().getWindow().setAttributes(params1);
        });
    }

    private PopupWindow setupPopupWindow() {
        // Sends a tracking call each time the popup is built, that is, once per view creation.
        CxMetrics.Companion.tracking(73);

        V6LayoutPopupSearchBinding popupSearchBinding = V6LayoutPopupSearchBinding.inflate(getLayoutInflater(), null, false);
        popupSearchBinding.setVm(listVM);
        PopupWindow window = new PopupWindow(popupSearchBinding.getRoot());
        popupSearchBinding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search action is routed by mode. In NEWS_FILTERS mode it searches
            // with the news-filter selections; otherwise, when multi-select is on, it uses the
            // multi-select rows; otherwise it searches the text alone with empty filter ids.
            // Returning true consumes the action; other actions fall through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.NEWS_FILTERS) {
                    doNewsFilterSearch(popupSearchBinding);
                } else if (AppConfig.INSTANCE.getIS_MULTI_SELECT_FILTER()) {
                    doMultiFilterSearch(popupSearchBinding.editSearch.getText().toString(), ((MultiFilterAdapter) popupSearchBinding.filter.getAdapter()));
                } else {
                    performSearch(popupSearchBinding.editSearch.getText().toString(), "", "", "");
                }
                return true;
            }
            return false;
        });
        setupFilterMenu(popupSearchBinding, window);
        // A non-null background, together with the focusable and outside-touchable settings below,
        // lets a touch outside the popup dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        window.setAnimationStyle(android.R.style.Animation_Dialog);
        return window;
    }

    private void setupFilterMenu(V6LayoutPopupSearchBinding binding, PopupWindow window) {
        // Outside a community in NEWS_FILTERS mode, the popup uses an explicit search button.
        // Otherwise IS_MULTI_SELECT_FILTER chooses between one-tap filters and multi-select rows.
        if (!MeetingKt.isCommunity(GlobalHelper.INSTANCE.getMeeting())
                && AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.NEWS_FILTERS) {
            setNewsFilterSearch(binding);
            return;
        }

        // If isMultiSelect is true,then use 'MultiFilterAdapter';False, use 'FilterMenuAdapter'
        if (!AppConfig.INSTANCE.getIS_MULTI_SELECT_FILTER())
            setNormolFilter(binding, window);
        else {
            setMultiFilter(binding, window);
        }
    }

    /**
     * Search news list with filter id
     *
     * @param binding SearchPopupwindows binding.
     * @param window SearchPopupwindows.
     */
    private void setNormolFilter(V6LayoutPopupSearchBinding binding, PopupWindow window) {
        // One-tap filter list with no search button. The subscription below is bound to the
        // fragment's lifecycle rather than the view's.
        FilterMenuAdapter adapter = new FilterMenuAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.filter.setLayoutManager(linearLayoutManager);
        binding.filter.setAdapter(adapter);
        binding.btnSearch.setVisibility(View.GONE);
        V6DividerItemDecoration decoration = new V6DividerItemDecoration(getContext());
        decoration.setDividerColor(R.color.v6_divider_line_1st);
        decoration.setThickness(this.getResources().getDimensionPixelSize(R.dimen.divider_0_5dp));
        binding.filter.addItemDecoration(decoration);
        adapter.getMenuOnClickEvent()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(itemList -> {
                    // The query is trimmed first, so "  " counts as empty. With an empty query the
                    // list scrolls back, the chosen filter goes to the feed through
                    // filterNewsListEvent, the text is cleared and the popup closes. With text, a
                    // search opens with the filter's id as the type filter.
                    if (TextUtils.isEmpty(binding.editSearch.getText().toString().trim())) {
                        binding.filter.smoothScrollToPosition(0);
                        filterNewsListEvent.onNext(itemList);
                        binding.editSearch.setText("");
                        window.dismiss();
                    } else
                        performSearch(binding.editSearch.getText().toString(), itemList.id, "", "");
                }, Throwable::printStackTrace);

    }

    /**
     * Search news list with filter id
     *
     * @param binding SearchPopupwindows binding.
     * @param window SearchPopupwindows.
     */
    private void setMultiFilter(V6LayoutPopupSearchBinding binding, PopupWindow window) {
        // Multi-select mode: nothing searches until the search button is pressed, and the
        // selections are read at that moment.
        MultiFilterAdapter adapter = new MultiFilterAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.filter.setLayoutManager(manager);
        binding.btnSearch.setVisibility(View.VISIBLE);
        binding.filter.setAdapter(adapter);
        binding.btnSearch.setOnClickListener(v ->
                doMultiFilterSearch(binding.editSearch.getText().toString(), ((MultiFilterAdapter) binding.filter.getAdapter())));

    }

    /**
     * Each adapter row is a pair whose first two rows are skipped. Only entries with localSelect
     * set contribute, and their ids are comma-joined; an empty selection gives "". In a community,
     * left ids become the type filter and right ids the author filter.
     */
    private void doMultiFilterSearch(String search, MultiFilterAdapter adapter) {
        if (MeetingKt.isCommunity(GlobalHelper.INSTANCE.getMeeting())) {
            List<String> typeIds = StreamSupport
                    .stream(adapter.getData())
                    .skip(2)
                    .filter(it -> it.left.localSelect)
                    .map(it -> it.left.id).collect(Collectors.toList());
            List<String> authorIds = StreamSupport
                    .stream(adapter.getData())
                    .skip(2)
                    .filter(it -> it.right.localSelect)
                    .map(it -> it.right.id).collect(Collectors.toList());
            performSearch(search, TextUtils.join(",", typeIds), "", TextUtils.join(",", authorIds));
        } else {
            // Outside a community, the left ids go in performSearch's second argument. The right
            // ids go in the fourth argument in FILTER_TYPE mode, otherwise in the third. Example:
            // left a and b selected, right c selected, FILTER_TYPE mode gives ("a,b", "", "c").
            List<String> tagIds = StreamSupport.stream(adapter.getData())
                    .skip(2)
                    .filter(it -> it.left.localSelect)
                    .map(it -> it.left.id)
                    .collect(Collectors.toList());

            List<String> typeIds = StreamSupport.stream(adapter.getData())
                    .skip(2)
                    .filter(it -> it.right.localSelect)
                    .map(it -> it.right.id)
                    .collect(Collectors.toList());
            String typeFilterId = "";
            String tagFilterId = "";
            if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.FILTER_TYPE)
                typeFilterId = TextUtils.join(",", typeIds);
            else
                tagFilterId = TextUtils.join(",", typeIds);
            performSearch(search, TextUtils.join(",", tagIds), tagFilterId, typeFilterId);
        }
    }

    /**
     * The button reads the news-filter selections only when pressed.
     */
    private void setNewsFilterSearch(V6LayoutPopupSearchBinding binding) {
        binding.btnSearch.setVisibility(View.VISIBLE);

        binding.btnSearch.setOnClickListener(view -> doNewsFilterSearch(binding));
    }

    private void doNewsFilterSearch(V6LayoutPopupSearchBinding binding) {
        // In a community, adapter 0 supplies the type ids and adapter 1 the author ids, each
        // skipping its first entry. Otherwise the selected ids of every SearchFiltersAdapter,
        // again each skipping its first entry, are merged in adapter order and sent as the author
        // filter. Example: x in one adapter and y, z in the next give "x,y,z".
        ArrayList<MultiAdapter> adapters = binding.filterN.getAdapters();
        if (CXGlobalTools.INSTANCE.getCurrentMeeting().isCommunity()) {
            String types = TextUtils.join(",", StreamSupport
                    .stream(((SearchFiltersAdapter) adapters.get(0)).getMData())
                    .skip(1)
                    .filter(NewsFiltersVo.FiltersVo::getMLocalSelected)
                    .map(NewsFiltersVo.FiltersVo::getId)
                    .collect(Collectors.toList())
            );

            String authors = TextUtils.join(",", StreamSupport
                    .stream(((SearchFiltersAdapter) adapters.get(1)).getMData())
                    .skip(1)
                    .filter(NewsFiltersVo.FiltersVo::getMLocalSelected)
                    .map(NewsFiltersVo.FiltersVo::getId)
                    .collect(Collectors.toList())
            );
            performSearch(binding.editSearch.getText().toString(), types, "", authors );
        } else {
            List<String> orgIdObjList = new ArrayList<>();
            for (MultiAdapter multiAdapter : adapters) {
                if (multiAdapter instanceof SearchFiltersAdapter) {
                    List<String> currentOrgIdList = StreamSupport
                            .stream(((SearchFiltersAdapter) multiAdapter).getMData())
                            .skip(1)
                            .filter(NewsFiltersVo.FiltersVo::getMLocalSelected)
                            .map(NewsFiltersVo.FiltersVo::getId)
                            .collect(Collectors.toList());

                    if (currentOrgIdList != null) {
                        orgIdObjList.addAll(currentOrgIdList);
                    }
                }
            }
            performSearch(binding.editSearch.getText().toString(), "", "", TextUtils.join(",", orgIdObjList));
        }
    }

    /**
     * Records a filter-click metric carrying the author filter ids, then opens the results screen
     * with the query and the three id strings in this order.
     */
    private void performSearch(String search, String typeFilterId, String tagFilterId, String authorFilterId) {
        Metric.init().clickAction("c_news_filter",authorFilterId).commit();
        SearchResultActivity.toSearchResult(getContext(), search, typeFilterId, tagFilterId, authorFilterId);
    }
}
