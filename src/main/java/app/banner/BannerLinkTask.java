package app.banner;

import com.dravirel.module.pojos.BannerDto;
import com.dravirel.module.presentation.banner.BannerFragment;
import com.dravirel.module.utils.AppUtils;

import pr.x_2;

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
    x_2.l(fragment, "this$0");
    x_2.l(bannerDto, "$link");
    // Hides the loading indicator first, then fills the fragment's items from the given banner.
    AppUtils.hideLoading();

    BannerFragment.Companion companion = BannerFragment.Companion;
    fragment.populateItems(bannerDto);
  }
}
