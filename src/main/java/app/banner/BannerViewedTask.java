/*
 * A Runnable that records a banner-viewed analytics event, resets the fragment's paging state and
 * binds the banner.
 */
package app.banner;

import com.dravirel.module.core.analytics.Segment;
import com.dravirel.module.pojos.BannerDto;
import com.dravirel.module.presentation.banner.BannerFragment;
import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public class BannerViewedTask implements Runnable {
  public final BannerDto bannerDto;
  public final BannerFragment fragment;

  public BannerViewedTask(BannerDto bannerDto, BannerFragment fragment) {
    this.bannerDto = bannerDto;
    this.fragment = fragment;
  }

  @Override
  public void run() {
    BannerDto bannerDto = this.bannerDto;
    final BannerFragment fragment = this.fragment;

    Intrinsics.checkNotNullParameter(bannerDto, "$it");
    Intrinsics.checkNotNullParameter(fragment, "this$0");

    Segment.INSTANCE.bannerViewed(bannerDto);

    // Resetting the offset and clearing noMoreItems before binding restarts paging, and lets the
    // scroll handler's bottom-of-list load fire again.
    fragment.itemOffset = 0;
    fragment.noMoreItems = false;
    fragment.bindBanner(bannerDto);

    // With null or empty items, the indicator is hidden here. Otherwise it is left shown.
    if (bannerDto.getItems() == null || bannerDto.getItems().isEmpty()) {
      AppUtils.hideLoading();
    }
  }

}
