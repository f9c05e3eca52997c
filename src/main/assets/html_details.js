/* The forum detail pages' link to DetailsActivity's bridge: the page's show(json) gets the record that the
   handler "details" answers, and again each time the app pushes it ("jsbridge_getJsMessage"); bridge is
   kept for the page's own calls (submit_data, submit_data_sign_up). */
var bridge;
function connect(b) {
    bridge = b;
    if (b.init) b.init(function () {});
    b.registerHandler('jsbridge_getJsMessage', function (data, reply) { show(data); reply(''); });
    b.callHandler('details', '', show);
}
if (window.WebViewJavascriptBridge) connect(WebViewJavascriptBridge);
else document.addEventListener('WebViewJavascriptBridgeReady', function () { connect(WebViewJavascriptBridge); });
