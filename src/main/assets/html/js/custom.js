(function () {
    function contentHeight() {
        return Math.max(document.body.scrollHeight, document.documentElement.scrollHeight);
    }
    // Called by the app with the height (px) of the native overlay covering the page bottom.
    window.setFupMaskedHeight = function (value) {
        document.body.style.paddingBottom = value + "px";
    };
    document.addEventListener("DOMContentLoaded", function () {
        if (!window.Android) return;
        document.body.className = Android.getBodyClass();
        Android.setContentHeight(String(contentHeight()));
        Android.onPageReady();
    });
})();
