/*
 * A single no-argument callback that implementers use to react to a banner action.
 */
package app.banner;

public interface BannerActionListener {
  void onBannerAction();
}
