// The environment the page's scripts read, the listeners that talk back to the app, and the
// widget's action, run once the page has loaded.
window.environment = {environment};
{listeners}
window.addEventListener('load', function () {
    {action};
});
