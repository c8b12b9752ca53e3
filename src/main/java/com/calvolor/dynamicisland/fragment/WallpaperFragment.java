/*
 * Shows a paginated grid of wallpaper categories. onCreateView binds the views; onViewCreated
 * preloads interstitials, sets up the grid and listeners, and fetches the first page if nothing is
 * loaded yet. fetchPage posts a form request for one page. The HttpRequest then calls onResponse
 * on this fragment, which parses the JSON and appends the items with ad placeholders between them.
 * It also saves the next page token and tells the adapter which range was inserted. items,
 * nextPageToken, loading and selectedIndex are fields that persist across these calls, and all of
 * them are public.
 */
package com.calvolor.dynamicisland.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import api.HttpRequest;

import com.facebook.ads.InterstitialAd;
import com.google.gson.Gson;
import com.calvolor.dynamicisland.APIHelper.HttpParams;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.databinding.FragmentCategoryBinding;
import com.calvolor.dynamicisland.model.CategoryModel;
import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;

import listeners.CategoryRefreshListener;
import listeners.ScrollTopClickListener;
import listeners.WallpaperScrollListener;
import listeners.WallpaperSpanSizeLookup;

import app.wallpaper.AppConfig;

import app.adapter.CategoryAdapter;

import app.download.DownloadHelper;

import ads.InterstitialManager;

import app.listeners.InterstitialAdCallbacks;

import holder.ActivityHolder;

import java.util.ArrayList;
import java.util.List;

import callback.ResponseListener;

import okhttp3.MultipartBody;

public class WallpaperFragment extends Fragment implements ResponseListener {
    public static final int item;
    public FragmentCategoryBinding binding;
    /**
     * The number of items the server returned in the last page, not counting placeholders.
     */
    public int newItemCount;
    /**
     * Index into items that openWallpaper reads. Nothing in this class assigns it.
     */
    public int selectedIndex;
    /**
     * The size of items just before the last page was appended, which is where the adapter's
     * inserted range starts.
     */
    public int previousItemCount;
    /**
     * Cleared after a page is appended successfully. Nothing in this class sets it to true.
     */
    public boolean loading;
    /**
     * Starts at "1" for the first page and is replaced only by the token from a successful
     * response.
     */
    public String nextPageToken;
    /**
     * Final, so the same list passed to CategoryAdapter keeps growing. After each append the
     * adapter is told the inserted range so its view stays in step with this list.
     */
    public final ArrayList<CategoryModel.Item> items;
    public CategoryAdapter adapter;
    public InterstitialAd interstitialAd;
    public InterstitialAdCallbacks adListener;

    static {
        item = 0;
    }

    public WallpaperFragment() {
        items = new ArrayList<>();
        loading = false;
        nextPageToken = "1";
    }

    /**
     * Opens Activity_Wallpaper with the category name of items[selectedIndex] as the cat_name
     * extra. An out-of-range index or a fragment without a binding throws; the exception is caught
     * and printed, and nothing opens.
     */
    public static void openWallpaper(WallpaperFragment wallpaperFragment) {
        wallpaperFragment.getClass();
        try {
            Intent intent = new Intent(wallpaperFragment.binding.getRoot().getContext(), Activity_Wallpaper.class);
            intent.putExtra("cat_name", wallpaperFragment.items.get(wallpaperFragment.selectedIndex).catName);
            wallpaperFragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_category, container, false);
        // As in the settings screen, i tracks the ID being looked up so the exception names the
        // first missing view.
        int i = R.id.BottomLoading;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate,
                R.id.BottomLoading);
        if (progressBar != null) {
            i = R.id.Interstitial_Popup;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate,
                    R.id.Interstitial_Popup);
            if (relativeLayout != null) {
                i = R.id.btn_retry;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_retry);
                if (textView != null) {
                    i = R.id.novideo_dialogue;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate,
                            R.id.novideo_dialogue);
                    if (linearLayout != null) {
                        i = R.id.rv_videostatus;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate,
                                R.id.rv_videostatus);
                        if (recyclerView != null) {
                            i = R.id.swipeContainer;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(
                                    inflate, R.id.swipeContainer);
                            if (swipeRefreshLayout != null) {
                                i = R.id.top_swipe;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(
                                        inflate, R.id.top_swipe);
                                if (relativeLayout2 != null) {
                                    // The root must be a RelativeLayout, or this cast throws.
                                    this.binding = new FragmentCategoryBinding((RelativeLayout) inflate,
                                            progressBar, relativeLayout, textView, linearLayout,
                                            recyclerView, swipeRefreshLayout, relativeLayout2);
                                    return this.binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preloads an Audience Network interstitial. A load failure is printed and setup
        // continues.
        this.interstitialAd = new InterstitialAd(this.binding.getRoot().getContext(),
                AppConfig.nativeAdPlacementId3);
        this.adListener = new InterstitialAdCallbacks(this, 3);
        try {
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both listeners receive this fragment so they can act on its views and state.
        binding.retryButton.setOnClickListener(new ActivityHolder(this, 6));
        binding.scrollTopButton.setOnClickListener(new ScrollTopClickListener(this));

        // The adapter shares items by reference, which is why onResponse can append to items and
        // then notify it.
        adapter = new CategoryAdapter(getActivity(), items, new DownloadHelper(this, 29));
        // The grid is vertical with AppConfig.gridSizeAlbumWallpaper columns.
        // WallpaperSpanSizeLookup decides how many of those columns each position takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(binding.getRoot().getContext(),
                AppConfig.gridSizeAlbumWallpaper, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup(this));
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(true);
        binding.recyclerView.setHasFixedSize(true);
        // Keeps up to 40 off-screen item views without rebinding them.
        binding.recyclerView.setItemViewCacheSize(40);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The scroll listener and the swipe-refresh listener both get this fragment, so paging and
        // refresh reach its state.
        binding.recyclerView.addOnScrollListener(new WallpaperScrollListener(this));
        binding.swipeRefresh.setOnRefreshListener(new CategoryRefreshListener(this));
        // items survives view recreation while the fragment instance is kept, so the first page is
        // fetched only when nothing is loaded yet. On first load the swipe spinner shows progress
        // instead of the bottom bar.
        if (items.isEmpty()) {
            binding.progressBar.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(true);
            fetchPage(nextPageToken);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }

        Context context = binding.getRoot().getContext();
        // A second, separate interstitial is preloaded through InterstitialManager.
        new InterstitialManager(context).loadAd();
    }

    /**
     * The page argument is sent as given. Callers pass nextPageToken, so the same token can be
     * requested again after a failure.
     */
    public final void fetchPage(String page) {
        if (AppConfig.isNetworkAvailable(binding.getRoot().getContext())) {
            // categoryKey is passed as the request key so onResponse can tell this response apart
            // from others.
            HttpRequest httpRequest = new HttpRequest(HttpParams.categoryKey, this);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("type", "category");
            builder.addFormDataPart("page", page);
            // Runs asynchronously. The result arrives later through onResponse and not as a return
            // value.
            httpRequest.execute(HttpParams.getcategory(), builder.build());
        } else {
            // nextPageToken is left unchanged when offline, so a retry asks for the same page, and
            // the no-data view shows.
            Toast.makeText(binding.getRoot().getContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
            binding.progressBar.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public final void onResponse(String key, String responseBody, boolean ok) {
        // When ok is false, the same error state as the offline path is shown and no items are
        // added.
        if (ok) {
            // Responses for any other key are ignored, leaving every view as it was.
            if (HttpParams.categoryKey.equalsIgnoreCase(key)) {
                binding.progressBar.setVisibility(View.GONE);
                binding.noDataView.setVisibility(View.GONE);
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
                // Gson maps the body onto CategoryModel. Items are appended only when success
                // equals "true", ignoring case.
                CategoryModel categoryModel = (CategoryModel) new Gson().fromJson(responseBody, CategoryModel.class);
                if (categoryModel.success.equalsIgnoreCase("true")) {
                    ArrayList<CategoryModel.Item> list = items;
                    // Recorded before appending, so it marks where the newly inserted range
                    // starts.
                    previousItemCount = list.size();
                    newItemCount = categoryModel.items.size();
                    List<CategoryModel.Item> list2 = categoryModel.items;
                    for (int i = 0; i < list2.size(); i++) {
                        // an ad placeholder goes in before every adInterval-th item
                        if (i % AppConfig.adInterval == 0 && i > 0) {
                            list.add(new CategoryModel.Item(1));
                        }

                        list.add(list2.get(i));
                    }
                    // Replaced only on success, so a failed or unsuccessful response leaves the
                    // same page to be requested again.
                    nextPageToken = categoryModel.nextPageToken;
                    // Continuing the example, with 20 items already present this reports 14 items
                    // inserted starting at position 20, placeholders included.
                    adapter.notifyItemRangeInserted(previousItemCount, list.size() - previousItemCount);
                    // Stays as it was when success is not "true" or the request failed.
                    loading = false;
                }
            }
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    }
}
