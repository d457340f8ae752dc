/*
 * Shows a set of services as swipeable pages in a dialog fragment, with one indicator image per
 * service and a book-now button labelled with the current service's name. newInstance puts the
 * services and a chosen position into the arguments, and initData reads them back. initViews
 * builds the indicators with initTabIndicator, then one FragmentAboutService page per service,
 * opens the chosen page and attaches TabPageChangeListener. On each later page change that
 * listener reselects the indicators through selectTab and relabels the button through getServices.
 * Page index, indicator index and index into services stay the same number throughout.
 */
package com.midero.phucxuyen.dialog;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.TabFragmentPagerAdapter;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.screen.aboutservice.FragmentAboutService;
import com.midero.phucxuyen.utils.DebugLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DialogAboutGroupService extends BaseFragment {
    /**
     * Bundle keys written by Companion.newInstance and read by initData, both through the static
     * getters.
     */
    private static final String keyServicePosition = "serviceChosen chosen position";
    private static final String keyServices = "services";
    public static final Companion Companion = new Companion();
    /**
     * Index of the page opened first. It stays 0 when the arguments lack the key.
     */
    private int serviceChosenPosition;
    /**
     * Starts empty, so a missing services argument gives no indicators and no pages. initData can
     * set it to null when newInstance was given null; initTabIndicator then throws
     * NullPointerException.
     */
    private ArrayList<GetServiceResponse.Services> services = new ArrayList<>();
    /**
     * Holds one ImageView per service, in the same order as services; initTabIndicator rebuilds
     * it.
     */
    private List<ImageView> tabIndicators = new ArrayList();
    private HashMap viewMap;
    
    /**
     * For each service it creates an indicator image, sets its drawable and appends it to the
     * indicator LinearLayout. For the chosen index it also marks the image selected and sets the
     * button label. For example, with three services and position 1, three images are added, only
     * the second is selected, and the button reads the book_now string, a space, then the name of
     * services[1]. A position outside the range selects nothing and leaves the label unchanged. A
     * missing button or layout throws NullPointerException.
     */
    private final void initTabIndicator() {
        this.tabIndicators = new ArrayList();
        ArrayList<GetServiceResponse.Services> collection = this.services;
        if (collection != null) {
            int itemCount = collection.size();
            for (int position = 0; position < itemCount; position++) {
                List<ImageView> list = this.tabIndicators;
                if (list != null) {
                    list.add(new ImageView(getContext()));
                }
                List<ImageView> list2 = this.tabIndicators;
                if (list2 != null) {
                    list2.get(position).setImageResource(R.drawable.drawable_tablayout_groupservice);
                    // This sets the label for the first page; labels for later pages come from
                    // TabPageChangeListener.onPageSelected.
                    if (position == this.serviceChosenPosition) {
                        List<ImageView> list3 = this.tabIndicators;
                        if (list3 != null) {
                            list3.get(position).setSelected(true);
                            Button btnBookNow = (Button) getCachedView(R.id.btnBookNowDialogAboutGroupService);
                            if (btnBookNow != null) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(getString(R.string.book_now));
                                sb.append(" ");
                                ArrayList<GetServiceResponse.Services> arrayList = this.services;
                                if (arrayList != null) {
                                    sb.append(((GetServiceResponse.Services) arrayList.get(position)).getName());
                                    btnBookNow.setText(sb.toString());
                                } else {
                                    throw new NullPointerException();
                                }
                            } else {
                                throw new NullPointerException();
                            }
                        } else {
                            throw new NullPointerException();
                        }
                    }
                    LinearLayout linearLayout = (LinearLayout) getCachedView(R.id.linearLayoutTabIndicatorDialogAboutGroupService);
                    if (linearLayout != null) {
                        List<ImageView> list4 = this.tabIndicators;
                        if (list4 != null) {
                            linearLayout.addView(list4.get(position));
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    throw new NullPointerException();
                }
            }
            return;
        }
        throw new NullPointerException();
    }
    
    /**
     * Selects only the indicator at position and deselects every other one. For example, position
     * 2 out of four selects index 2 alone; a position outside the range leaves none selected.
     */
    private final void setTabIndicatorSelected(int position) {
        List<ImageView> list = this.tabIndicators;
        if (list != null) {
            int itemCount = list.size();
            for (int index = 0; index < itemCount; index++) {
                List<ImageView> list2 = this.tabIndicators;
                if (list2 != null) {
                    list2.get(index).setSelected(index == position);
                } else {
                    throw new NullPointerException();
                }
            }
            return;
        }
        throw new NullPointerException();
    }
    
    /**
     * Same lazy id-to-view cache as in the other dialogs: a miss searches the root view and stores
     * the result, and with no root view it returns null without caching.
     */
    @Override
    public View getCachedView(int viewId) {
        if (this.viewMap == null) {
            this.viewMap = new HashMap();
        }
        View view = (View) this.viewMap.get(Integer.valueOf(viewId));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(viewId);
            this.viewMap.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
    
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }
    
    @Override
    protected boolean isFullScreen() {
        return false;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_about_groupservice;
    }
    
    @Override
    protected void initData(@NotNull Bundle arguments) {
        // If the key is missing, services keeps its initial empty list.
        if (arguments.containsKey(keyServices)) {
            this.services = arguments.getParcelableArrayList(keyServices);
            DebugLog.INSTANCE.debug("arrService.size: " + (this.services != null?Integer.valueOf(this.services.size()):null));
            DebugLog.INSTANCE.debug(String.valueOf(this.services));
        }
        if (arguments.containsKey(keyServicePosition)) {
            // If the key is missing, serviceChosenPosition stays 0.
            this.serviceChosenPosition = arguments.getInt(keyServicePosition);
        }
    }
    
    /**
     * The close image cancels the dialog through CloseClickListener. Either view missing from the
     * layout makes its cast reference null and the call throws NullPointerException.
     */
    @Override
    protected void initEvents() {
        ((ImageView)getCachedView(R.id.imgCloseDialogAboutGroupService)).setOnClickListener(new CloseClickListener(this));
        ((Button)getCachedView(R.id.btnBookNowDialogAboutGroupService)).setOnClickListener(new AboutGroupServiceClickListener(this));
    }
    
    @Override
    protected void initViews() {
        // The indicators are built first, so the chosen indicator and the button label are set
        // before any page exists.
        this.initTabIndicator();
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(childFragmentManager);
        ArrayList<GetServiceResponse.Services> arrayList = this.services;
        if (arrayList != null) {
            Iterator iterator = arrayList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                GetServiceResponse.Services service = (GetServiceResponse.Services) iterator.next();
                String description = service.getDescription();
                FragmentAboutService fragment = null;
                // Every service gets a page, so page positions match positions in services and in
                // the indicators. A missing description, name or image is passed as empty.
                String serviceName = service.getName();
                String image = service.getImage();
                fragment = FragmentAboutService.Companion.newInstance(image != null ? image : "", serviceName != null ? serviceName : "", description != null ? description : "");
                if (fragment != null) {
                    adapter.addFragment(fragment, "");
                }
            }
            ViewPager viewPager = (ViewPager)getCachedView(R.id.viewpagerDialogAboutGroupService);
            if (viewPager != null) {
                viewPager.setAdapter(adapter);
                ViewPager viewPager2 = (ViewPager)getCachedView(R.id.viewpagerDialogAboutGroupService);
                if (viewPager2 != null) {
                    // The page-change listener is added only after setCurrentItem, so it is not
                    // told about this first selection; initTabIndicator has already set that
                    // state.
                    viewPager2.setCurrentItem(this.serviceChosenPosition);
                    ViewPager viewPager3 = (ViewPager)getCachedView(R.id.viewpagerDialogAboutGroupService);
                    if (viewPager3 != null) {
                        viewPager3.addOnPageChangeListener(new TabPageChangeListener(this));
                        TabLayout tabLayout = (TabLayout)getCachedView(R.id.tablayoutDialogAboutGroupService);
                        if (tabLayout != null) {
                            // The tabs are built from the adapter's pages, whose titles were all
                            // passed as empty strings. Any missing pager or tab layout view throws
                            // NullPointerException instead.
                            tabLayout.setupWithViewPager((ViewPager) getCachedView(R.id.viewpagerDialogAboutGroupService));
                            return;
                        }
                        throw new NullPointerException();
                    }
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    @Override
    public void clearViewCache() {
        if (this.viewMap != null) {
            this.viewMap.clear();
        }
    }
    
    @Override
    protected boolean isZoomAnimation() {
        return true;
    }

    /**
     * These static accessors let TabPageChangeListener read services and move the selected
     * indicator without reaching the private members directly.
     */
    public static final ArrayList getServices(DialogAboutGroupService dialogAboutGroupService) {
        return dialogAboutGroupService.services;
    }

    public static final void setServices(DialogAboutGroupService dialogAboutGroupService, ArrayList arrayList) {
        dialogAboutGroupService.services = arrayList;
    }

    public static final void selectTab(DialogAboutGroupService dialogAboutGroupService, int i) {
        dialogAboutGroupService.setTabIndicatorSelected(i);
    }

    public static final String getKeyServices() {
        return keyServices;
    }

    public static final String getKeyServicePosition() {
        return keyServicePosition;
    }

    public interface IDialogAboutGroupService {
        void onServiceSelected(int i);
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final DialogAboutGroupService newInstance(@Nullable ArrayList<GetServiceResponse.Services> services, int serviceChosenPosition) {
            Bundle args = new Bundle();
            args.putParcelableArrayList(getKeyServices(), services);
            args.putInt(getKeyServicePosition(), serviceChosenPosition);
            DialogAboutGroupService fragment = new DialogAboutGroupService();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
