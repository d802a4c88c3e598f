// Tells the app the page's height whenever it changes, so the widget row can size its web view.
window.addEventListener('load', function () {
    new ResizeObserver(function () {
        Android.onContentSizeChanged(document.body.scrollHeight);
    }).observe(document.body);
});
