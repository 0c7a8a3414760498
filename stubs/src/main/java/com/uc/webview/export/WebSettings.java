// Stand-in for the UC web core's WebSettings (com.uc.webview.export): hands each setting on to the platform web view's
// settings; the app-cache settings the platform no longer keeps stay the platform's no-ops.
package com.uc.webview.export;

public class WebSettings extends android.webkit.WebSettings {
    private final android.webkit.WebSettings s;

    public WebSettings(android.webkit.WebSettings platformSettings) {
        s = platformSettings;
    }

    @Override public boolean enableSmoothTransition() { return s.enableSmoothTransition(); }
    @Override public boolean getAcceptThirdPartyCookies() { return s.getAcceptThirdPartyCookies(); }
    @Override public boolean getAllowContentAccess() { return s.getAllowContentAccess(); }
    @Override public boolean getAllowFileAccess() { return s.getAllowFileAccess(); }
    @Override public boolean getAllowFileAccessFromFileURLs() { return s.getAllowFileAccessFromFileURLs(); }
    @Override public boolean getAllowUniversalAccessFromFileURLs() { return s.getAllowUniversalAccessFromFileURLs(); }
    @Override public boolean getBlockNetworkImage() { return s.getBlockNetworkImage(); }
    @Override public boolean getBlockNetworkLoads() { return s.getBlockNetworkLoads(); }
    @Override public boolean getBuiltInZoomControls() { return s.getBuiltInZoomControls(); }
    @Override public int getCacheMode() { return s.getCacheMode(); }
    @Override public String getCursiveFontFamily() { return s.getCursiveFontFamily(); }
    @Override public boolean getDatabaseEnabled() { return s.getDatabaseEnabled(); }
    @Override public String getDatabasePath() { return s.getDatabasePath(); }
    @Override public int getDefaultFixedFontSize() { return s.getDefaultFixedFontSize(); }
    @Override public int getDefaultFontSize() { return s.getDefaultFontSize(); }
    @Override public String getDefaultTextEncodingName() { return s.getDefaultTextEncodingName(); }
    @Override public android.webkit.WebSettings.ZoomDensity getDefaultZoom() { return s.getDefaultZoom(); }
    @Override public int getDisabledActionModeMenuItems() { return s.getDisabledActionModeMenuItems(); }
    @Override public boolean getDisplayZoomControls() { return s.getDisplayZoomControls(); }
    @Override public boolean getDomStorageEnabled() { return s.getDomStorageEnabled(); }
    @Override public String getFantasyFontFamily() { return s.getFantasyFontFamily(); }
    @Override public String getFixedFontFamily() { return s.getFixedFontFamily(); }
    @Override public boolean getJavaScriptCanOpenWindowsAutomatically() { return s.getJavaScriptCanOpenWindowsAutomatically(); }
    @Override public boolean getJavaScriptEnabled() { return s.getJavaScriptEnabled(); }
    @Override public android.webkit.WebSettings.LayoutAlgorithm getLayoutAlgorithm() { return s.getLayoutAlgorithm(); }
    @Override public boolean getLightTouchEnabled() { return s.getLightTouchEnabled(); }
    @Override public boolean getLoadWithOverviewMode() { return s.getLoadWithOverviewMode(); }
    @Override public boolean getLoadsImagesAutomatically() { return s.getLoadsImagesAutomatically(); }
    @Override public boolean getMediaPlaybackRequiresUserGesture() { return s.getMediaPlaybackRequiresUserGesture(); }
    @Override public int getMinimumFontSize() { return s.getMinimumFontSize(); }
    @Override public int getMinimumLogicalFontSize() { return s.getMinimumLogicalFontSize(); }
    @Override public int getMixedContentMode() { return s.getMixedContentMode(); }
    @Override public boolean getNavDump() { return s.getNavDump(); }
    @Override public boolean getOffscreenPreRaster() { return s.getOffscreenPreRaster(); }
    @Override public android.webkit.WebSettings.PluginState getPluginState() { return s.getPluginState(); }
    @Override public boolean getPluginsEnabled() { return s.getPluginsEnabled(); }
    @Override public boolean getSafeBrowsingEnabled() { return s.getSafeBrowsingEnabled(); }
    @Override public String getSansSerifFontFamily() { return s.getSansSerifFontFamily(); }
    @Override public boolean getSaveFormData() { return s.getSaveFormData(); }
    @Override public boolean getSavePassword() { return s.getSavePassword(); }
    @Override public String getSerifFontFamily() { return s.getSerifFontFamily(); }
    @Override public String getStandardFontFamily() { return s.getStandardFontFamily(); }
    @Override public int getTextZoom() { return s.getTextZoom(); }
    @Override public boolean getUseWebViewBackgroundForOverscrollBackground() { return s.getUseWebViewBackgroundForOverscrollBackground(); }
    @Override public boolean getUseWideViewPort() { return s.getUseWideViewPort(); }
    @Override public int getUserAgent() { return s.getUserAgent(); }
    @Override public String getUserAgentString() { return s.getUserAgentString(); }
    @Override public boolean getVideoOverlayForEmbeddedEncryptedVideoEnabled() { return s.getVideoOverlayForEmbeddedEncryptedVideoEnabled(); }
    @Override public void setAcceptThirdPartyCookies(boolean a0) { s.setAcceptThirdPartyCookies(a0); }
    @Override public void setAllowContentAccess(boolean a0) { s.setAllowContentAccess(a0); }
    @Override public void setAllowFileAccess(boolean a0) { s.setAllowFileAccess(a0); }
    @Override public void setAllowFileAccessFromFileURLs(boolean a0) { s.setAllowFileAccessFromFileURLs(a0); }
    @Override public void setAllowUniversalAccessFromFileURLs(boolean a0) { s.setAllowUniversalAccessFromFileURLs(a0); }
    @Override public void setBlockNetworkImage(boolean a0) { s.setBlockNetworkImage(a0); }
    @Override public void setBlockNetworkLoads(boolean a0) { s.setBlockNetworkLoads(a0); }
    @Override public void setBuiltInZoomControls(boolean a0) { s.setBuiltInZoomControls(a0); }
    @Override public void setCacheMode(int a0) { s.setCacheMode(a0); }
    @Override public void setCursiveFontFamily(String a0) { s.setCursiveFontFamily(a0); }
    @Override public void setDatabaseEnabled(boolean a0) { s.setDatabaseEnabled(a0); }
    @Override public void setDatabasePath(String a0) { s.setDatabasePath(a0); }
    @Override public void setDefaultFixedFontSize(int a0) { s.setDefaultFixedFontSize(a0); }
    @Override public void setDefaultFontSize(int a0) { s.setDefaultFontSize(a0); }
    @Override public void setDefaultTextEncodingName(String a0) { s.setDefaultTextEncodingName(a0); }
    @Override public void setDefaultZoom(android.webkit.WebSettings.ZoomDensity a0) { s.setDefaultZoom(a0); }
    @Override public void setDisabledActionModeMenuItems(int a0) { s.setDisabledActionModeMenuItems(a0); }
    @Override public void setDisplayZoomControls(boolean a0) { s.setDisplayZoomControls(a0); }
    @Override public void setDomStorageEnabled(boolean a0) { s.setDomStorageEnabled(a0); }
    @Override public void setEnableSmoothTransition(boolean a0) { s.setEnableSmoothTransition(a0); }
    @Override public void setFantasyFontFamily(String a0) { s.setFantasyFontFamily(a0); }
    @Override public void setFixedFontFamily(String a0) { s.setFixedFontFamily(a0); }
    @Override public void setGeolocationDatabasePath(String a0) { s.setGeolocationDatabasePath(a0); }
    @Override public void setGeolocationEnabled(boolean a0) { s.setGeolocationEnabled(a0); }
    @Override public void setJavaScriptCanOpenWindowsAutomatically(boolean a0) { s.setJavaScriptCanOpenWindowsAutomatically(a0); }
    @Override public void setJavaScriptEnabled(boolean a0) { s.setJavaScriptEnabled(a0); }
    @Override public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm a0) { s.setLayoutAlgorithm(a0); }
    @Override public void setLightTouchEnabled(boolean a0) { s.setLightTouchEnabled(a0); }
    @Override public void setLoadWithOverviewMode(boolean a0) { s.setLoadWithOverviewMode(a0); }
    @Override public void setLoadsImagesAutomatically(boolean a0) { s.setLoadsImagesAutomatically(a0); }
    @Override public void setMediaPlaybackRequiresUserGesture(boolean a0) { s.setMediaPlaybackRequiresUserGesture(a0); }
    @Override public void setMinimumFontSize(int a0) { s.setMinimumFontSize(a0); }
    @Override public void setMinimumLogicalFontSize(int a0) { s.setMinimumLogicalFontSize(a0); }
    @Override public void setMixedContentMode(int a0) { s.setMixedContentMode(a0); }
    @Override public void setNavDump(boolean a0) { s.setNavDump(a0); }
    @Override public void setNeedInitialFocus(boolean a0) { s.setNeedInitialFocus(a0); }
    @Override public void setOffscreenPreRaster(boolean a0) { s.setOffscreenPreRaster(a0); }
    @Override public void setPluginState(android.webkit.WebSettings.PluginState a0) { s.setPluginState(a0); }
    @Override public void setPluginsEnabled(boolean a0) { s.setPluginsEnabled(a0); }
    @Override public void setRenderPriority(android.webkit.WebSettings.RenderPriority a0) { s.setRenderPriority(a0); }
    @Override public void setSafeBrowsingEnabled(boolean a0) { s.setSafeBrowsingEnabled(a0); }
    @Override public void setSansSerifFontFamily(String a0) { s.setSansSerifFontFamily(a0); }
    @Override public void setSaveFormData(boolean a0) { s.setSaveFormData(a0); }
    @Override public void setSavePassword(boolean a0) { s.setSavePassword(a0); }
    @Override public void setSerifFontFamily(String a0) { s.setSerifFontFamily(a0); }
    @Override public void setStandardFontFamily(String a0) { s.setStandardFontFamily(a0); }
    @Override public void setSupportMultipleWindows(boolean a0) { s.setSupportMultipleWindows(a0); }
    @Override public void setSupportZoom(boolean a0) { s.setSupportZoom(a0); }
    @Override public void setTextZoom(int a0) { s.setTextZoom(a0); }
    @Override public void setUseWebViewBackgroundForOverscrollBackground(boolean a0) { s.setUseWebViewBackgroundForOverscrollBackground(a0); }
    @Override public void setUseWideViewPort(boolean a0) { s.setUseWideViewPort(a0); }
    @Override public void setUserAgent(int a0) { s.setUserAgent(a0); }
    @Override public void setUserAgentString(String a0) { s.setUserAgentString(a0); }
    @Override public void setVideoOverlayForEmbeddedEncryptedVideoEnabled(boolean a0) { s.setVideoOverlayForEmbeddedEncryptedVideoEnabled(a0); }
    @Override public boolean supportMultipleWindows() { return s.supportMultipleWindows(); }
    @Override public boolean supportZoom() { return s.supportZoom(); }
}
