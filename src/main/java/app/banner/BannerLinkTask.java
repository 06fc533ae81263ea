/*
 * A Runnable that hides the loading indicator and then fills the banner fragment with the banner
 * it captured, so the work can be posted to run later.
 */
package app.banner;

import com.dravirel.module.pojos.BannerDto;
import com.dravirel.module.presentation.banner.BannerFragment;
import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public class BannerLinkTask implements Runnable {
  public final BannerFragment fragment;
  public final BannerDto bannerDto;

  public BannerLinkTask(BannerFragment fragment, BannerDto bannerDto) {
    this.fragment = fragment;
    this.bannerDto = bannerDto;
  }

  @Override
  public void run() {
    BannerFragment fragment = this.fragment;
    final BannerDto bannerDto = this.bannerDto;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(bannerDto, "$link");
    AppUtils.hideLoading();

    BannerFragment.Companion companion = BannerFragment.Companion;
    // The dto passed is always the one given at construction, because both fields are final.
    fragment.populateItems(bannerDto);
  }
}
