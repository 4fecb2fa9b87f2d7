/*
 * Sends websync message batches over HTTP. The base class helpers turn message request args into
 * HTTP request args, the HTTP transfer obtained from the factory at construction sends them, and
 * the response is converted back. For async sends the caller's callback travels inside the HTTP
 * request under a fixed dynamic-value key, and the response handler retrieves, removes and invokes
 * it.
 */
package fm.websync;

import fm.HttpRequestArgs;
import fm.HttpResponseArgs;
import fm.HttpTransfer;
import fm.HttpTransferFactory;
import fm.Log;
import fm.SingleAction;

public class HttpMessageTransfer extends MessageTransfer {
    private String _callbackKey = "fm.websync.httpMessageTransfer.callback";

    private HttpTransfer _httpTransfer = HttpTransferFactory.getHttpTransfer();

    @Override
    public MessageResponseArgs sendMessages(MessageRequestArgs messageRequestArgs) throws Exception {
        HttpRequestArgs httpRequestArgs = super.messageRequestArgsToHttpRequestArgs(messageRequestArgs);
        HttpResponseArgs httpResponseArgs = _httpTransfer.send(httpRequestArgs);
        return super.httpResponseArgsToMessageResponseArgs(httpResponseArgs);
    }

    @Override
    public void sendMessagesAsync(MessageRequestArgs messageRequestArgs, SingleAction<MessageResponseArgs> callback) throws Exception {
        HttpRequestArgs httpRequestArgs = super.messageRequestArgsToHttpRequestArgs(messageRequestArgs);
        // The callback is stored on the request itself, so the handler finds it through the
        // response's request args without instance state, and each send keeps its own callback.
        httpRequestArgs.setDynamicValue(_callbackKey, callback);
        _httpTransfer.sendAsync(httpRequestArgs, new SingleAction<HttpResponseArgs>() {
            @Override
            public void invoke(HttpResponseArgs httpResponseArgs) {
                try {
                    // Exceptions from conversion or from the caller's callback are swallowed here,
                    // so the HTTP layer never sees them.
                    sendMessagesAsyncCallback(httpResponseArgs);
                } catch (Exception e) {
                    /* ignore */
                }
            }
        });
    }

    private void sendMessagesAsyncCallback(HttpResponseArgs httpResponseArgs) throws Exception {
        if (httpResponseArgs == null) {
            Log.debug("Failed to send message async callback because `httpResponseArgs` is null.");
            return;
        }

        if (httpResponseArgs.getRequestArgs() == null) {
            Log.debug("Failed to send message async callback because `httpResponseArgs.RequestArgs` is null.");
            return;
        }

        SingleAction<MessageResponseArgs> callback = (SingleAction<MessageResponseArgs>) httpResponseArgs.getRequestArgs().getDynamicValue(_callbackKey);
        if (callback != null) {
            // The callback is removed before it is invoked, so the request args no longer hold it.
            httpResponseArgs.getRequestArgs().unsetDynamicValue(_callbackKey);
            MessageResponseArgs messageResponseArgs = super.httpResponseArgsToMessageResponseArgs(httpResponseArgs);
            callback.invoke(messageResponseArgs);
        } else {
            Log.debug("Failed to send message async callback because `callback` is null.");
        }
    }

    @Override
    public void shutdown() {
        // Any exception from the transfer's shutdown is swallowed.
        try {
            _httpTransfer.shutdown();
        } catch (Exception e) {
            /* ignore */
        }
    }
}
