/*
 * Manages one WebSync client for per-stock channels and keeps its subscriptions in line with the
 * latest target list passed to subscribeTarget. subscribeTarget caches that list and diffs it
 * against _stockQueue.getMergedStocks() with StockListDiffCalculator. It unsubscribes the surplus
 * and hands additions to subscribe, which queues them and subscribes to whatever the queue lists
 * as new. Success callbacks update the queue only from the channels the server confirms, and
 * received data reaches onCallback with slashes stripped from the channel. check resends pending
 * subscriptions and reapplies the cached target; connect schedules one check two minutes later,
 * and startAutoReconenct can run check every three seconds.
 */
package com.lanvodex.ibdapp.utils.nasdaq;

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
import fm.websync.SubscribeArgs;
import fm.websync.SubscribeFailureArgs;
import fm.websync.SubscribeReceiveArgs;
import fm.websync.SubscribeSuccessArgs;
import fm.websync.UnsubscribeArgs;
import fm.websync.UnsubscribeFailureArgs;
import fm.websync.UnsubscribeSuccessArgs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public abstract class NasdaqConnection {

    private static String _requestHandlerUrl = StockAPI.STOCK_SYNC;
    private Client _client;
    /**
     * The last list given to subscribeTarget, reapplied by every check; starts empty.
     */
    private List<String> _target = new ArrayList<>();
    /**
     * Holds stock subscription state; subscribe adds to it, confirmed subscribes and unsubscribes
     * update it, and its getNewStocks list drives resubscription.
     */
    private StockQueue _stockQueue = new StockQueue();

    /**
     * Assigned only once while it is null and never cleared, so each instance schedules at most
     * one delayed check.
     */
    private Subscription timerSubscription;
    private Timer reconnectTimer;
    private TimerTask reconnectTimerTask;

    public NasdaqConnection() {

        this.setupTimerTask();
    }

    /**
     * Package-private so the task can be rebuilt; a single TimerTask instance can be scheduled
     * only once.
     */
    void setupTimerTask() {

        this.reconnectTimerTask = new TimerTask() {
            @Override
            public void run() {
                NasdaqConnection.this.check();
            }
        };
    }

    public synchronized void connect() {

        // && binds tighter than ||, so a client is created only when none exists, or when the
        // current one is neither connected nor connecting.
        if (_client == null || !_client.getIsConnected() && !_client.getIsConnecting()) {

            try {

                // The previous client object, if there is one, is replaced without being
                // disconnected.
                _client = new Client(_requestHandlerUrl);

                Logger.w("Start Connecting Nasdaq");
                _client.connect(new ConnectArgs() {
                    {

                        setOnSuccess(new SingleAction<ConnectSuccessArgs>() {
                            @Override
                            public void invoke(ConnectSuccessArgs args) {
                                Logger.w("Nasdaq connected");
                            }
                        });

                        setOnFailure(new SingleAction<ConnectFailureArgs>() {
                            @Override
                            public void invoke(ConnectFailureArgs args) {
                                // Switches to aggressive retrying and requests a retry, so a
                                // failed connect keeps retrying.
                                setRetryMode(ConnectRetryMode.Aggressive);
                                args.setRetry(true);
                                Logger.w("Nasdaq failed");
                            }
                        });
                    }
                });

            } catch (Exception e) {
                Logger.w(e.getMessage());
            }

        }

        // Observable.timer emits a single value after two minutes on the io scheduler, so check
        // runs once, off the caller's thread.
        if (timerSubscription == null) {
            timerSubscription = Observable.timer(2, TimeUnit.MINUTES, Schedulers.io())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            Logger.w("Nasdaq check completed");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.w(e.getMessage());
                        }

                        @Override
                        public void onNext(Long aLong) {
                            NasdaqConnection.this.check();
                        }
                    });
        }
    }

    private void subscribe(final List<String> targetList) {

        // Nothing to do for null or empty input.
        if (targetList == null || targetList.isEmpty()) {
            return;
        }

        try {

            // The stocks are queued first; the channels sent are then taken from the queue's
            // getNewStocks rather than from targetList itself.
            _stockQueue.addStocks(targetList);

            String[] allChannels = StockQueue.toSlashed(_stockQueue.getNewStocks())
                    .toArray(new String[0]);
            final String printedAllChannels = printChannels(allChannels);
            Logger.w("Start Subscribe " + printedAllChannels);

            // If _client is null here, the NullPointerException is caught and logged below, and
            // the stocks stay queued for a later check.
            _client.subscribe(new SubscribeArgs(allChannels) {
                {
                    setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                        @Override
                        public void invoke(SubscribeSuccessArgs args) {

                            // Only the channels the server reports back are marked as subscribed,
                            // after conversion back from slashed form.
                            _stockQueue.stockSubscribed(StockQueue.fromSlashed(
                                    Arrays.asList(args.getChannels())));
                            Logger.w("Subscribe success " + printedAllChannels);
                        }
                    });

                    setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                        @Override
                        public void invoke(SubscribeFailureArgs args) {
                            Logger.w("Subscribe failed");
                            // Logs the failure and asks the client to retry the subscription.
                            args.setRetry(true);
                        }
                    });

                    setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                        @Override
                        public void invoke(SubscribeReceiveArgs args) {

                            // replace removes every slash, so a channel such as "/AAPL" reaches
                            // onCallback as "AAPL".
                            NasdaqConnection.this.onCallback(args.getChannel().replace("/", ""), args.getDataJson());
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
     * Runs check after one second and then every three seconds on the Timer's own thread; the null
     * check stops a second timer while one is active. java.util.Timer throws IllegalStateException
     * when it is given a task that was already scheduled, so setupTimerTask must run before
     * restarting after stopAutoReconnect.
     */
    void startAutoReconenct() {

        if (this.reconnectTimer == null) {
            this.reconnectTimer = new Timer();
            this.reconnectTimer.schedule(this.reconnectTimerTask, 1000, 3000);
        }
    }

    void stopAutoReconnect() {

        if (this.reconnectTimer != null) {
            // Cancelling the Timer discards its pending runs; a check that is already running
            // still finishes.
            this.reconnectTimer.cancel();
            this.reconnectTimer = null;
        }
    }

    /**
     * Synchronized with connect and check, so timer-driven checks and caller updates do not
     * interleave; check reenters this method while holding the same lock.
     */
    public synchronized void subscribeTarget(List<String> targetList) {

        if (targetList == null) {

            // A null list counts as an empty target, so every merged stock becomes a candidate for
            // unsubscribing.
            targetList = new ArrayList<>();
        }

        if (_client == null ||
                !_client.getIsConnected() && !_client.getIsConnecting()) {

            // Makes sure a connection attempt is under way before any subscribe or unsubscribe
            // request is sent.
            this.connect();
        }

        // cache target
        _target = new ArrayList<>(targetList);

        // Example: merged stocks [A, B, C] and target [B, D] give toAdd [D] and toRemove [A, C].
        StockListDiffCalculator calculator = new StockListDiffCalculator(_stockQueue.getMergedStocks(), targetList);
        List<String> targetToAdd = calculator.getToAdd();
        List<String> targetToRemove = calculator.getToRemove();

        if (!targetToRemove.isEmpty()) {

            final String[] channelsToRemove =
                    StockQueue.toSlashed(targetToRemove).toArray(new String[0]);
            final String printedRemoverChannels = printChannels(channelsToRemove);
            Logger.w("Start Unsubscribe " + printedRemoverChannels);

            try {

                _client.unsubscribe(new UnsubscribeArgs(channelsToRemove) {
                    {
                        setOnSuccess(new SingleAction<UnsubscribeSuccessArgs>() {
                            @Override
                            public void invoke(UnsubscribeSuccessArgs args) {

                                // Drops the confirmed channels from the queue, so the next diff no
                                // longer counts them.
                                _stockQueue.remove(StockQueue.fromSlashed(
                                        Arrays.asList(args.getChannels())));
                                Logger.w("Unsubscribe success " + printedRemoverChannels);
                            }
                        });

                        setOnFailure(new SingleAction<UnsubscribeFailureArgs>() {
                            @Override
                            public void invoke(UnsubscribeFailureArgs args) {
                                // Calls SingleAction's own invoke and then asks the client to
                                // retry the unsubscribe.
                                super.invoke(args);
                                args.setRetry(true);
                            }
                        });

                    }
                });

            } catch (Exception e) {
                Logger.w(e.getMessage());
            }

        }

        // Additions go through subscribe, which queues them before sending the request.
        if (!targetToAdd.isEmpty()) {

            this.subscribe(targetToAdd);
        }

    }

    /**
     * Leaves _target untouched, so a later check that reapplies _target subscribes these stocks
     * again if they are still in the target. _client must already exist; otherwise the exception
     * is caught and logged.
     */
    public synchronized void unsubscribeTarget(List<String> targetList) {

        if (targetList == null || targetList.isEmpty()) {

            return;
        }

        final String[] channelsToExited =
                StockQueue.toSlashed(targetList).toArray(new String[0]);
        final String printedRemoverChannels = printChannels(channelsToExited);
        Logger.w("Start Unsubscribe " + printedRemoverChannels);

        try {

            _client.unsubscribe(new UnsubscribeArgs(channelsToExited) {
                {
                    setOnSuccess(new SingleAction<UnsubscribeSuccessArgs>() {
                        @Override
                        public void invoke(UnsubscribeSuccessArgs args) {

                            _stockQueue.remove(StockQueue.fromSlashed(Arrays.asList(args.getChannels())));

                            Logger.w("Unsubscribe success " + printedRemoverChannels);
                        }
                    });

                    setOnFailure(new SingleAction<UnsubscribeFailureArgs>() {
                        @Override
                        public void invoke(UnsubscribeFailureArgs args) {
                            super.invoke(args);
                            args.setRetry(true);
                        }
                    });
                }
            });

        } catch (Exception e) {
            Logger.w(e.getMessage());
        }

    }

    /**
     * When the client is connected or connecting, first resends a subscribe for all pending new
     * stocks; both branches then reapply the cached target, and subscribeTarget also reconnects
     * when needed.
     */
    public synchronized void check() {

        if (_client != null && (_client.getIsConnected() || _client.getIsConnecting())) {

            if (!_stockQueue.getNewStocks().isEmpty()) {

                try {

                    // Same request as subscribe sends, but nothing is added to the queue first.
                    final String[] allChannels =
                            StockQueue.toSlashed(_stockQueue.getNewStocks()).toArray(new String[0]);
                    final String printedAllChannels = printChannels(allChannels);
                    Logger.w("Start Subscribe " + printedAllChannels);
                    this._client.subscribe(new SubscribeArgs(allChannels) {
                        {
                            setOnSuccess(new SingleAction<SubscribeSuccessArgs>() {
                                @Override
                                public void invoke(SubscribeSuccessArgs args) {

                                    _stockQueue.stockSubscribed(StockQueue.fromSlashed(
                                            Arrays.asList(args.getChannels())));
                                    Logger.w("Subscribe success " + printedAllChannels);
                                }
                            });

                            setOnFailure(new SingleAction<SubscribeFailureArgs>() {
                                @Override
                                public void invoke(SubscribeFailureArgs args) {
                                    Logger.w("Subscribe failed");
                                    args.setRetry(true);
                                }
                            });

                            setOnReceive(new SingleAction<SubscribeReceiveArgs>() {
                                @Override
                                public void invoke(SubscribeReceiveArgs args) {

                                    NasdaqConnection.this.onCallback(args.getChannel().replace("/", ""), args.getDataJson());
                                }
                            });
                        }
                    });

                } catch (Exception e) {
                    Logger.w(e.getMessage());
                }

            }

            subscribeTarget(_target);

        } else {

            subscribeTarget(_target);
        }

    }

    /**
     * Not synchronized; does nothing when no client exists, and _client keeps its reference
     * afterwards.
     */
    public void disconnect() {

        try {

            if (_client != null) {
                this._client.disconnect(new DisconnectArgs() {
                    {
                        setOnComplete(new SingleAction<DisconnectCompleteArgs>() {
                            @Override
                            public void invoke(DisconnectCompleteArgs args) {
                                Logger.w("Nasdaq disconnected");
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
     * Builds a log label; for example, {"/A", "/B"} gives "channels: /A /B " with a trailing
     * space, and null or empty input gives "".
     */
    private String printChannels(String[] channels) {

        if (channels == null || channels.length == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder("channels: ");
        for (String channel :
                channels) {
            sb.append(channel).append(" ");
        }

        return sb.toString();
    }

}
