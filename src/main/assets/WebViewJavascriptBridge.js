// Page side of BridgeWebView: pages call native handlers with callHandler(name, data, callback),
// register handlers that native code calls, and get native answers. Messages go to native through
// BridgeInterface.notice(json); native answers with WebViewJavascriptBridge._handleMessageFromJava(msg).
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var handlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;
    var defaultHandler = null;

    function post(message) {
        window.BridgeInterface.notice(JSON.stringify(message));
    }

    function send(handlerName, data, responseCallback) {
        var message = {};
        if (handlerName) {
            message.handlerName = handlerName;
        }
        if (data !== undefined && data !== null) {
            message.data = typeof data === 'string' ? data : JSON.stringify(data);
        }
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        post(message);
    }

    function handleMessageFromJava(message) {
        if (typeof message === 'string') {
            message = JSON.parse(message);
        }
        if (message.responseId) {
            var callback = responseCallbacks[message.responseId];
            if (callback) {
                delete responseCallbacks[message.responseId];
                callback(message.responseData);
            }
            return;
        }
        var responseCallback = null;
        if (message.callbackId) {
            var callbackId = message.callbackId;
            responseCallback = function (responseData) {
                post({responseId: callbackId, responseData: responseData});
            };
        }
        var handler = message.handlerName ? handlers[message.handlerName] : defaultHandler;
        if (handler) {
            handler(message.data, responseCallback);
        }
    }

    window.WebViewJavascriptBridge = {
        init: function (handler) {
            defaultHandler = handler;
        },
        send: function (data, responseCallback) {
            send(null, data, responseCallback);
        },
        registerHandler: function (handlerName, handler) {
            handlers[handlerName] = handler;
        },
        callHandler: function (handlerName, data, responseCallback) {
            send(handlerName, data, responseCallback);
        },
        _handleMessageFromJava: handleMessageFromJava
    };
    var event = document.createEvent('Events');
    event.initEvent('WebViewJavascriptBridgeReady');
    event.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(event);
})();
