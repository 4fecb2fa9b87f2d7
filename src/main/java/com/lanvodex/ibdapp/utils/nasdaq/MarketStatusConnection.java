/*
 * Keeps one WebSync client connected to the stock sync endpoint and subscribes to the
 * /MarketStatusChange channel once the connection succeeds. Each received message's channel and
 * raw JSON go to the subclass's onCallback. Construction starts connecting at once, and failed
 * connects and failed subscribes ask the client to retry. Finalization attempts a disconnect. The
 * static marketStatusTypeId defaults to 2, is shared by every instance, and is set from an int or
 * from a parsed string.
 */
package com.lanvodex.ibdapp.utils.nasdaq;

import android.util.Log;

import com.lanvodex.ibdapp.api.StockAPI;
import com.orhanobut.logger.Logger;

import fm.SingleAction;
import fm.websync.Client;
import fm.websync.ConnectArgs;
import fm.websync.ConnectFailureArgs;
import fm.websync.ConnectRetryMode;
import fm.websync.ConnectSuccessArgs;
import fm.websync.DisconnectArgs;
import fm.websync.DisconnectCompleteArgs;
import fm.websync.StreamFailureArgs;
import fm.websync.SubscribeArgs;
import fm.websync.SubscribeFailureArgs;
import fm.websync.SubscribeReceiveArgs;
import fm.websync.SubscribeSuccessArgs;

public abstract class MarketStatusConnection {

    private static final String TAG = "MarketStatusConnection";
    private static String _requestHandlerUrl = StockAPI.STOCK_SYNC;
    private Client _client;

    /**
     * Static, so one value is shared across all instances; setMarketStatusTypeIdByString falls
     * back to 2 when parsing fails.
     */
    public static int marketStatusTypeId = 2;

    public MarketStatusConnection() {

        // connect runs from the base constructor, before the body of any subclass constructor.
        connect();
    }

    private synchronized void connect() {

        // && binds tighter than ||, so a new client is built only when there is none, or when the
        // old one is neither connected nor connecting; repeated calls do not open parallel
        // connections.
        if (_client == null || !_client.getIsConnected() && !_client.getIsConnecting()) {

            try {

                _client = new Client(_requestHandlerUrl);

                _client.connect(new ConnectArgs() {
                    {

                        setOnSuccess(new SingleAction<ConnectSuccessArgs>() {

                            @Override
                            public void invoke(ConnectSuccessArgs args) {

                                Log.d(TAG, "NasdaqMarketStatus connected");
                                // On this path the subscribe request goes out only after the
                                // connection has succeeded.
                                MarketStatusConnection.this.subscribe();
                            }

                        });

                        setOnFailure(new SingleAction<ConnectFailureArgs>() {

                            @Override
                            public void invoke(ConnectFailureArgs args) {
                                // Switches these connect args to aggressive retrying and requests
                                // a retry, so a failed connect keeps trying instead of ending.
                                setRetryMode(ConnectRetryMode.Aggressive);
                                args.setRetry(true);
                                Log.d(TAG, "NasdaqMarketStatus could not connect");
                            }

                        });

                        setOnStreamFailure(new SingleAction<StreamFailureArgs>() {

                            @Override
                            public void invoke(StreamFailureArgs args) {
                                // A lost stream is only logged; nothing here reconnects or
                                // resubscribes.
                                Log.d(TAG, "NasdaqMarketStatus connection to server lost");
                            }
                        });

                    }
                });
            } catch (Exception e) {
                // Exceptions from building or connecting the client are logged and swallowed, and
                // _client keeps whatever was last assigned to it.
                Logger.w(e.getMessage());
            }

        }

    }

    /**
     * If _client has not been assigned, the NullPointerException raised here is caught and logged
     * like any other failure.
     */
    public synchronized void subscribe() {

        try {

            this._client.subscribe(new SubscribeArgs("/MarketStatusChange") {
                {
                    setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                        @Override
                        public void invoke(SubscribeSuccessArgs args) {

                            Log.d(TAG, "Subscribe /MarketStatusChange success");
                        }
                    });

                    setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                        @Override
                        public void invoke(SubscribeFailureArgs args) {
                            // Asks the client to retry the subscription.
                            args.setRetry(true);

                            Log.d(TAG, "Subscribe /MarketStatusChange failed");
                        }
                    });

                    setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                        @Override
                        public void invoke(SubscribeReceiveArgs args) {

                            // Passes the channel and the raw JSON through unparsed; decoding is
                            // left to onCallback.
                            MarketStatusConnection.this.onCallback(args.getChannel(), args.getDataJson());
                        }
                    });
                }
            });

        } catch (Exception e) {
            Logger.w(e.getMessage());
        }

    }

    public abstract void onCallback(String channel, String json);

    /**
     * Not synchronized; does nothing when no client exists.
     */
    public void disconnect() {

        try {

            if (this._client != null) {
                _client.disconnect(new DisconnectArgs() {
                    {
                        setOnComplete(new SingleAction<DisconnectCompleteArgs>() {

                            @Override
                            public void invoke(DisconnectCompleteArgs args) {
                                Log.d(TAG, "NasdaqMarketStatus disconnected");
                                super.invoke(args);
                            }
                        });
                    }
                });
            }

        } catch (Exception e) {
            Logger.w(e.getMessage());
        }

    }

    @Override
    protected void finalize() throws Throwable {

        // Runs disconnect when the garbage collector finalizes the instance, before the superclass
        // finalizer.
        this.disconnect();
        super.finalize();
    }

    /**
     * Example: "3" sets 3, while "abc" or null makes Integer.parseInt throw and resets the value
     * to 2.
     */
    public static void setMarketStatusTypeIdByString(String marketStatusTypeId) {
        try {

            MarketStatusConnection.marketStatusTypeId = Integer.parseInt(marketStatusTypeId);
        } catch (Exception e) {

            MarketStatusConnection.marketStatusTypeId = 2;
        }
    }

    public static void setMarketStatusTypeId(int marketStatusTypeId) {

        MarketStatusConnection.marketStatusTypeId = marketStatusTypeId;
    }

}
