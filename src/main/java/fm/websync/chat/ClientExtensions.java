/*
 * Adds chat join and leave operations on top of a publish/subscribe client. Joining binds a
 * per-channel user ID and nickname to the client and subscribes to the channel in one batch;
 * leaving unsubscribes and then unbinds those two records. Each request's callbacks find the
 * caller's JoinArgs or LeaveArgs through a dynamic value, and paired operations pass a JoinState
 * or LeaveState between them so the second callback can report one combined success or failure.
 * After a subscribe succeeds, a lock-guarded user cache on the JoinArgs tracks remote users'
 * clients, and process keeps it current while raising user and user-client join and leave events.
 * Failure handlers may set retry, which reruns join or leave with the same args.
 */
package fm.websync.chat;

import fm.AsyncException;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;
import fm.Log;
import fm.NullableGuid;
import fm.Serializer;
import fm.SingleAction;
import fm.StringExtensions;
import fm.websync.BaseFailureArgs;
import fm.websync.BaseOutputArgs;
import fm.websync.BindArgs;
import fm.websync.BindFailureArgs;
import fm.websync.BindSuccessArgs;
import fm.websync.Client;
import fm.websync.Record;
import fm.websync.SubscribeArgs;
import fm.websync.SubscribeFailureArgs;
import fm.websync.SubscribeReceiveArgs;
import fm.websync.SubscribeSuccessArgs;
import fm.websync.SubscribedClient;
import fm.websync.UnbindArgs;
import fm.websync.UnbindFailureArgs;
import fm.websync.UnbindSuccessArgs;
import fm.websync.UnsubscribeArgs;
import fm.websync.UnsubscribeFailureArgs;
import fm.websync.UnsubscribeSuccessArgs;
import fm.websync.subscribers.ClientSubscribeArgs;
import fm.websync.subscribers.ClientUnsubscribeArgs;
import fm.websync.subscribers.SubscribeArgsExtensions;
import fm.websync.subscribers.SubscribeSuccessArgsExtensions;
import fm.websync.subscribers.SubscriberChangeType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static-only helpers: all per-operation state lives in dynamic values on the caller's JoinArgs or
 * LeaveArgs rather than in fields, so joins made with different args each get their own cache.
 */
public abstract class ClientExtensions
{
	/**
	 * Dynamic-value key under which each bind, subscribe, unbind and unsubscribe request carries
	 * the JoinArgs or LeaveArgs that issued it; every callback casts it back from here.
	 */
	private static String _argsKey = "fm.chat.args";
	/**
	 * Holds the JoinState created by a bind callback until a subscribe callback reads and removes
	 * it.
	 */
	private static String _joinStateKey = "fm.chat.joinState";
	/**
	 * Holds the LeaveState created by an unsubscribe callback until an unbind callback reads and
	 * removes it.
	 */
	private static String _leaveStateKey = "fm.chat.leaveState";
	/**
	 * Key for the user cache on JoinArgs, mapping user ID to a map from client ID string to that
	 * client's bound records; absent until the first subscribe success, which makes process a
	 * no-op before then.
	 */
	private static String _userCacheKey = "fm.chat.userCache";
	/**
	 * Key for the plain Object used as the monitor around every cache read in onReceive and every
	 * cache update in process.
	 */
	private static String _userCacheLockKey = "fm.chat.userCacheLock";
	/**
	 * Used two ways: concatenated with a channel to form the bound record key, and unchanged as
	 * the dynamic-value key for the local user's ID on JoinArgs and LeaveArgs; the nickname key
	 * below is used the same way.
	 */
	private static String _userIdKey = "fm.chat.userId";
	private static String _userNicknameKey = "fm.chat.userNickname";

	/**
	 * Returns the raw JSON of the record bound under key, or null when no record has that key;
	 * callers treat null as not bound.
	 */
	private static String getRecordValueJson(HashMap<String, Record> records, String key)
	{
		if (records.containsKey(key))
		{
			return HashMapExtensions.getItem(records).get(key).getValueJson();
		}

		return null;
	}

	/**
	 * Linear scan returning the value of the first record whose key matches, or null when none
	 * does; used on the record arrays reported by bind and unbind results.
	 */
	private static String getRecordValueJsonFromArray(Record[] records, String key)
	{
		for (Record record : records)
		{
			if (Global.equals(record.getKey(), key))
			{
				return record.getValueJson();
			}
		}

		return null;
	}

	/**
	 * The ID or nickname in the returned ChatUser is null when the client bound no such record for
	 * this channel, a case process and onReceive check.
	 */
	private static ChatUser getUser(NullableGuid clientId, HashMap<String, Record> records, String channel) throws Exception
	{
		return new ChatUser(getUserId(records, channel), getUserNickname(records, channel), clientId, records);
	}

	private static String getUserId(HashMap<String, Record> records, String channel) throws Exception
	{
		// The key includes the channel, so a client joined to several channels keeps a separate
		// identity record for each.
		String recordValueJson = getRecordValueJson(records, getUserIdKey(channel));
		if (Global.isNull(recordValueJson))
		{
			return null;
		}
		else
		{
			// join binds these values as JSON-serialized strings, so they are decoded back to
			// plain strings here.
			return Serializer.deserializeString(recordValueJson);
		}
	}

	/**
	 * Same decoding as getUserId, but over the array form reported by bind and unbind results.
	 */
	private static String getUserIdFromArray(Record[] records, String channel) throws Exception
	{
		String recordValueJson = getRecordValueJsonFromArray(records, getUserIdKey(channel));
		if (Global.isNull(recordValueJson))
		{
			return null;
		}
		else
		{
			return Serializer.deserializeString(recordValueJson);
		}
	}

	/**
	 * Gets the bind key used to store the user ID.
	 */
	public static String getUserIdKey(String channel)
	{
		// Example: channel "/lobby" gives "fm.chat.userId/lobby"; join binds under this key and
		// leave unbinds the same one, so both must be called with the same channel.
		return StringExtensions.concat(_userIdKey, channel);
	}

	private static String getUserNickname(HashMap<String, Record> records, String channel) throws Exception
	{
		String recordValueJson = getRecordValueJson(records, getUserNicknameKey(channel));
		if (Global.isNull(recordValueJson))
		{
			return null;
		}
		else
		{
			return Serializer.deserializeString(recordValueJson);
		}
	}

	private static String getUserNicknameFromArray(Record[] records, String channel) throws Exception
	{
		String recordValueJson = getRecordValueJsonFromArray(records, getUserNicknameKey(channel));
		if (Global.isNull(recordValueJson))
		{
			return null;
		}
		else
		{
			return Serializer.deserializeString(recordValueJson);
		}
	}

	/**
	 * Gets the bind key used to store the user nickname.
	 */
	public static String getUserNicknameKey(String channel)
	{
		return StringExtensions.concat(_userNicknameKey, channel);
	}

	/**
	 * Joins a chat channel by binding a user ID and nickname, and then subscribing to a chat channel.
	 */
	public static Client join(Client client, JoinArgs args) throws Exception
	{
		// validate args

		if (StringExtensions.isNullOrEmpty(args.getChannel()))
		{
			// isNullOrEmpty rejects empty strings too, so an empty channel, ID or nickname throws
			// before the batch is started.
			throw new Exception("channel cannot be null.");
		}

		if (StringExtensions.isNullOrEmpty(args.getUserId()))
		{
			throw new Exception("userId cannot be null.");
		}

		if (StringExtensions.isNullOrEmpty(args.getUserNickname()))
		{
			throw new Exception("userNickname cannot be null.");
		}

		// start batch

		client.startBatch();

		// bind identity records

		BindArgs bindArgs = new BindArgs(
			new Record[] {
				new Record(getUserIdKey(args.getChannel()), Serializer.serializeString(args.getUserId())),
				new Record(getUserNicknameKey(args.getChannel()), Serializer.serializeString(args.getUserNickname()))
			}
		);

		// The bind request inherits the join's URL, timeout and synchronous flag so both halves of
		// the join are sent alike.
		bindArgs.setRequestUrl(args.getRequestUrl());
		bindArgs.setRequestTimeout(args.getRequestTimeout());
		bindArgs.setSynchronous(args.getSynchronous());

		// Each callback wrapper discards exceptions from its handler; the bind and subscribe
		// result handlers catch and log their own errors.
		bindArgs.setOnSuccess(
			new SingleAction<BindSuccessArgs>()
			{
				public void invoke(BindSuccessArgs args)
				{
					try
					{
						ClientExtensions.onBindSuccess(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		bindArgs.setOnFailure(
			new SingleAction<BindFailureArgs>()
			{
				public void invoke(BindFailureArgs args)
				{
					try
					{
						ClientExtensions.onBindFailure(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		bindArgs.setDynamicProperties(args.getDynamicProperties());

		// Links the bind result back to these JoinArgs; onBindSuccess and onBindFailure read it to
		// store the JoinState.
		bindArgs.setDynamicValue(_argsKey, args);

		bindArgs.copyExtensions(args);

		// The bind is issued before the subscribe because its callback creates the JoinState that
		// the subscribe callbacks read; if that state is missing, the subscribe callback's
		// exception is caught and logged and no join result is reported.
		client.bind(bindArgs);

		// subscribe to channel

		SubscribeArgs subscribeArgs = new SubscribeArgs(args.getChannels(), args.getTag());

		subscribeArgs.setRequestUrl(args.getRequestUrl());
		subscribeArgs.setRequestTimeout(args.getRequestTimeout());
		subscribeArgs.setSynchronous(args.getSynchronous());

		subscribeArgs.setOnSuccess(
			new SingleAction<SubscribeSuccessArgs>()
			{
				public void invoke(SubscribeSuccessArgs args)
				{
					try
					{
						ClientExtensions.onSubscribeSuccess(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		subscribeArgs.setOnFailure(
			new SingleAction<SubscribeFailureArgs>()
			{
				public void invoke(SubscribeFailureArgs args)
				{
					try
					{
						ClientExtensions.onSubscribeFailure(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		// Incoming publications pass through onReceive, which attaches the publishing user's
		// identity before the JoinArgs receive handler sees them.
		subscribeArgs.setOnReceive(
			new SingleAction<SubscribeReceiveArgs>()
			{
				public void invoke(SubscribeReceiveArgs args)
				{
					try
					{
						ClientExtensions.onReceive(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		subscribeArgs.setDynamicProperties(args.getDynamicProperties());

		// Remote subscribe and unsubscribe notifications go to process with handleEvents true,
		// which drives the user and user-client join and leave events.
		SubscribeArgsExtensions.setOnClientSubscribe(
			subscribeArgs,
			new SingleAction<ClientSubscribeArgs>()
			{
				public void invoke(ClientSubscribeArgs args)
				{
					try
					{
						ClientExtensions.onClientSubscribe(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		SubscribeArgsExtensions.setOnClientUnsubscribe(
			subscribeArgs,
			new SingleAction<ClientUnsubscribeArgs>()
			{
				public void invoke(ClientUnsubscribeArgs args)
				{
					try
					{
						ClientExtensions.onClientUnsubscribe(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		// Same back-link as for the bind, read by every subscribe-side callback.
		subscribeArgs.setDynamicValue(_argsKey, args);

		subscribeArgs.copyExtensions(args);

		client.subscribe(subscribeArgs);

		// remember ID and nickname

		args.setDynamicValue(_userIdKey, args.getUserId());
		// process compares each remote user ID against the value stored under this unsuffixed key
		// to skip the local user; onBindSuccess sets the same keys from the records the bind
		// reported.
		args.setDynamicValue(_userNicknameKey, args.getUserNickname());

		// end batch

		client.endBatch();

		// Returns the same client it was given, so calls can be chained.
		return client;
	}

	/**
	 * Leaves a chat channel by unsubscribing from the channel, and then unbinding the stored user ID and nickname.
	 */
	public static Client leave(Client client, LeaveArgs args) throws Exception
	{
		// check args

		if (StringExtensions.isNullOrEmpty(args.getChannel()))
		{
			// Only the channel is required, since both keys to unbind are derived from it alone.
			throw new Exception("channel cannot be null.");
		}

		// start batch

		client.startBatch();

		// unsubscribe from channel

		UnsubscribeArgs unsubscribeArgs = new UnsubscribeArgs(args.getChannels(), args.getTag());

		unsubscribeArgs.setRequestUrl(args.getRequestUrl());
		unsubscribeArgs.setRequestTimeout(args.getRequestTimeout());
		unsubscribeArgs.setSynchronous(args.getSynchronous());

		unsubscribeArgs.setOnSuccess(
			new SingleAction<UnsubscribeSuccessArgs>()
			{
				public void invoke(UnsubscribeSuccessArgs args)
				{
					try
					{
						ClientExtensions.onUnsubscribeSuccess(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		unsubscribeArgs.setOnFailure(
			new SingleAction<UnsubscribeFailureArgs>()
			{
				public void invoke(UnsubscribeFailureArgs args)
				{
					try
					{
						ClientExtensions.onUnsubscribeFailure(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		unsubscribeArgs.setDynamicProperties(args.getDynamicProperties());

		unsubscribeArgs.setDynamicValue(_argsKey, args);

		unsubscribeArgs.copyExtensions(args);

		// Unsubscribe is issued first because its callbacks create the LeaveState that the unbind
		// callbacks read, mirroring the bind-then-subscribe order of join.
		client.unsubscribe(unsubscribeArgs);

		// unbind identity records

		UnbindArgs unbindArgs = new UnbindArgs(
			new Record[] {
				new Record(getUserIdKey(args.getChannel())),
				new Record(getUserNicknameKey(args.getChannel()))
			}
		);

		unbindArgs.setRequestUrl(args.getRequestUrl());
		unbindArgs.setRequestTimeout(args.getRequestTimeout());
		unbindArgs.setSynchronous(args.getSynchronous());

		unbindArgs.setOnSuccess(
			new SingleAction<UnbindSuccessArgs>()
			{
				public void invoke(UnbindSuccessArgs args)
				{
					try
					{
						ClientExtensions.onUnbindSuccess(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		unbindArgs.setOnFailure(
			new SingleAction<UnbindFailureArgs>()
			{
				public void invoke(UnbindFailureArgs args)
				{
					try
					{
						ClientExtensions.onUnbindFailure(args);
					}
					catch (Exception e)
					{
					}
				}
			}
		);

		unbindArgs.setDynamicProperties(args.getDynamicProperties());

		unbindArgs.setDynamicValue(_argsKey, args);

		unbindArgs.copyExtensions(args);

		// The unbind records carry keys only; onUnbindSuccess reads the final user ID and nickname
		// from the records in this request's result.
		client.unbind(unbindArgs);

		// end batch

		client.endBatch();

		return client;
	}

	/**
	 * Starts a fresh JoinState for this attempt, replacing any earlier one, and records the
	 * failure; the join outcome is reported only once the subscribe result arrives.
	 */
	private static void onBindFailure(BindFailureArgs args)
	{
		try
		{
			JoinArgs joinArgs = (JoinArgs)args.getDynamicValue(_argsKey);
			JoinState joinState = new JoinState();
			joinArgs.setDynamicValue(_joinStateKey, joinState);
			joinState.updateBindFailure(args);
		}
		catch (Exception e)
		{
			Log.error("Could not process bind failure.", e);
		}
	}

	private static void onBindSuccess(BindSuccessArgs args) throws Exception
	{
		try
		{
			JoinArgs joinArgs = (JoinArgs)args.getDynamicValue(_argsKey);
			JoinState joinState = new JoinState();
			joinArgs.setDynamicValue(_joinStateKey, joinState);
			joinState.updateBindSuccess(args);
			// Takes the ID and nickname from the records the bind reported; a key missing there
			// stores null, which later events then report.
			joinArgs.setDynamicValue(_userIdKey, getUserIdFromArray(args.getRecords(), joinArgs.getChannel()));
			joinArgs.setDynamicValue(_userNicknameKey, getUserNicknameFromArray(args.getRecords(), joinArgs.getChannel()));
		}
		catch (Exception e)
		{
			Log.error("Could not process bind success.", e);
		}
	}

	/**
	 * Handles remote clients joining; nothing happens until subscribe success has created the user
	 * cache, because process returns null without it.
	 */
	private static void onClientSubscribe(ClientSubscribeArgs args) throws Exception
	{
		JoinArgs joinArgs = (JoinArgs)args.getDynamicValue(_argsKey);
		process(SubscriberChangeType.Subscribe, args.getSubscribedClient(), args.getChannel(), joinArgs, args, true);
	}

	/**
	 * Handles remote clients departing through the same cache update, which is likewise ignored
	 * until a cache exists.
	 */
	private static void onClientUnsubscribe(ClientUnsubscribeArgs args) throws Exception
	{
		JoinArgs joinArgs = (JoinArgs)args.getDynamicValue(_argsKey);
		process(SubscriberChangeType.Unsubscribe, args.getUnsubscribedClient(), args.getChannel(), joinArgs, args, true);
	}

	private static void onReceive(SubscribeReceiveArgs args) throws Exception
	{
		JoinArgs joinArgs = (JoinArgs)args.getDynamicValue(_argsKey);
		// The publishing user is built even when the publisher bound no identity; its user ID is
		// then null and no client set is attached.
		ChatUser publishingUser = getUser(args.getPublishingClient().getClientId(), args.getPublishingClient().getBoundRecords(), joinArgs.getChannel());

		// A client set is attached only when the publisher has a client ID and a user ID that is
		// already cached. process never caches the local user's ID, so the local user's own
		// messages arrive without one.
		if (args.getPublishingClient().getClientId().getHasValue() && Global.notNull(publishingUser.getUserId()))
		{
			HashMap<String, HashMap<String, HashMap<String, Record>>> userCache = (HashMap<String, HashMap<String, HashMap<String, Record>>>)joinArgs.getDynamicValue(_userCacheKey);
			Object userCacheLock = joinArgs.getDynamicValue(_userCacheLockKey);

			if (Global.notNull(userCache) && Global.notNull(userCacheLock))
			{
				// The lookup and loadClientSet run under the same lock that process holds while
				// changing the cache.
				synchronized (userCacheLock)
				{
					HashMap<String, HashMap<String, Record>> clients = null;
					Holder<HashMap<String, HashMap<String, Record>>> refClients = new Holder<HashMap<String, HashMap<String, Record>>>(null);

					if (HashMapExtensions.tryGetValue(userCache, publishingUser.getUserId(), refClients))
					{
						clients = refClients.getValue();
					}

					if (Global.notNull(clients))
					{
						publishingUser.loadClientSet(clients);
					}
				}
			}
		}

		JoinReceiveArgs joinReceiveArgs = new JoinReceiveArgs(args.getChannel(), args.getDataJson(), args.getDataBytes(), args.getConnectionType(), args.getReconnectAfter());

		joinReceiveArgs.__publishingUser = publishingUser;
		// __userId and __userNickname describe the local user, read from JoinArgs, while
		// __publishingUser describes the sender.
		joinReceiveArgs.__userId = (String)joinArgs.getDynamicValue(_userIdKey);
		joinReceiveArgs.__userNickname = (String)joinArgs.getDynamicValue(_userNicknameKey);

		joinReceiveArgs.setClient(args.getClient());
		joinReceiveArgs.setTimestamp(args.getTimestamp());
		// Dynamic properties come from JoinArgs rather than from the receive args, so values set
		// on the join reach the receive handler.
		joinReceiveArgs.setDynamicProperties(joinArgs.getDynamicProperties());
		joinReceiveArgs.copyExtensions(args);

		// Called without a null check, so JoinArgs are expected to carry a receive handler; an
		// exception here reaches the wrapper in join, which discards it.
		joinArgs.getOnReceive().invoke(joinReceiveArgs);
	}

	/**
	 * Combines the stored bind result with this failure: the message says whether the bind also
	 * failed, and the retry and rejoin flags come from the subscribe result.
	 */
	private static void onSubscribeFailure(SubscribeFailureArgs args) throws Exception
	{
		try
		{
			JoinArgs joinArgs = (JoinArgs)args.getDynamicValue(_argsKey);
			JoinState joinState = (JoinState)joinArgs.getDynamicValue(_joinStateKey);
			// The state is removed before use so the next attempt starts clean; if no bind
			// callback stored one, joinState is null and the resulting exception is logged below.
			joinArgs.unsetDynamicValue(_joinStateKey);

			joinState.updateSubscribeFailure(args);

			if (joinState.getBindSuccess())
			{
				raiseJoinFailure(
					joinArgs,
					args,
					args.getRetry(),
					args.getIsResubscribe(),
					args.getChannels(),
					new Exception(StringExtensions.format("Join failed (bind succeeded, but subscribe failed [{0}]).", args.getException().getMessage()))
				);
			}
			else
			{
				raiseJoinFailure(
					joinArgs,
					args,
					args.getRetry(),
					args.getIsResubscribe(),
					args.getChannels(),
					new Exception(StringExtensions.format("Join failed (bind failed [{0}] and subscribe failed [{1}]).", joinState.getBindFailureArgs().getException().getMessage(), args.getException().getMessage()))
				);
			}
		}
		catch (Exception e)
		{
			Log.error("Could not process subscribe failure.", e);
		}
	}

	private static void onSubscribeSuccess(SubscribeSuccessArgs args) throws Exception
	{
		try
		{
			JoinArgs joinArgs = (JoinArgs)args.getDynamicValue(_argsKey);
			JoinState joinState = (JoinState)joinArgs.getDynamicValue(_joinStateKey);
			joinArgs.unsetDynamicValue(_joinStateKey);

			joinState.updateSubscribeSuccess(args);

			// The cache and lock are created fresh even when the bind failed, replacing any cache
			// from an earlier subscribe, so remote clients are recounted from the current
			// subscriber list.
			joinArgs.setDynamicValue(_userCacheKey, new HashMap<String, HashMap<String, HashMap<String, Record>>>());
			joinArgs.setDynamicValue(_userCacheLockKey, new Object());

			// Bind failed: the join is reported as failed with the bind's failure args and retry
			// flag, and nothing here undoes the subscription.
			if (!joinState.getBindSuccess())
			{
				raiseJoinFailure(
					joinArgs,
					joinState.getBindFailureArgs(),
					joinState.getBindFailureArgs().getRetry(),
					args.getIsResubscribe(),
					args.getChannels(),
					new Exception(StringExtensions.format("Join failed (subscribe succeeded, but bind failed [{0}]).", joinState.getBindFailureArgs().getException().getMessage()))
				);
			}
			else
			{
				SubscribedClient[] clients = null;

				try
				{
					// Subscribed clients are grouped by channel; any exception from this lookup is
					// reported as a join failure with retry false and ends the callback.
					clients = HashMapExtensions.getItem(SubscribeSuccessArgsExtensions.getSubscribedClients(args)).get(args.getChannel());
				}
				catch (Exception e)
				{
					raiseJoinFailure(
						joinArgs,
						args,
						false,
						args.getIsResubscribe(),
						args.getChannels(),
						e
					);

					return;
				}

				// Keyed by user ID, so a user with several clients appears once; e.g. clients c1
				// and c2 both bound as user "u1" give one entry, the later put replacing the
				// earlier.
				HashMap<String, ChatUser> users = new HashMap<String, ChatUser>();

				for (SubscribedClient client : clients)
				{
					// handleEvents is false, so existing subscribers fill the cache and the users
					// list without raising join events; the local user and clients with no bound
					// ID yield null and are left out.
					ChatUser user = process(SubscriberChangeType.Subscribe, client, args.getChannel(), joinArgs, args, false);

					if (Global.notNull(user))
					{
						HashMapExtensions.getItem(users).put(user.getUserId(), user);
					}
				}

				ArrayList<ChatUser> usersArrayList = new ArrayList<ChatUser>();

				for (ChatUser user : HashMapExtensions.getValues(users))
				{
					usersArrayList.add(user);
				}

				raiseJoinSuccess(
					joinArgs,
					args,
					usersArrayList
				);
			}
		}
		catch (Exception e)
		{
			Log.error("Could not process subscribe success.", e);
		}
	}

	/**
	 * Reports a leave failure whichever way the unsubscribe went, since the unbind failed;
	 * channels come from whichever unsubscribe result was stored.
	 */
	private static void onUnbindFailure(UnbindFailureArgs args) throws Exception
	{
		try
		{
			LeaveArgs leaveArgs = (LeaveArgs)args.getDynamicValue(_argsKey);
			LeaveState leaveState = (LeaveState)leaveArgs.getDynamicValue(_leaveStateKey);
			leaveArgs.unsetDynamicValue(_leaveStateKey);

			leaveState.updateUnbindFailure(args);

			if (leaveState.getUnsubscribeSuccess())
			{
				raiseLeaveFailure(
					leaveArgs,
					args,
					leaveState.getUnsubscribeSuccessArgs().getChannels(),
					new Exception(StringExtensions.format("Leave failed (unsubscribe succeeded, but unbind failed [{0}]).", args.getException().getMessage()))
				);
			}
			else
			{
				raiseLeaveFailure(
					leaveArgs,
					args,
					leaveState.getUnsubscribeFailureArgs().getChannels(),
					new Exception(StringExtensions.format("Leave failed (unsubscribe failed [{0}] and unbind failed [{1}]).", leaveState.getUnsubscribeFailureArgs().getException().getMessage(), args.getException().getMessage()))
				);
			}
		}
		catch (Exception e)
		{
			Log.error("Could not process unbind failure.", e);
		}
	}

	private static void onUnbindSuccess(UnbindSuccessArgs args) throws Exception
	{
		try
		{
			LeaveArgs leaveArgs = (LeaveArgs)args.getDynamicValue(_argsKey);
			LeaveState leaveState = (LeaveState)leaveArgs.getDynamicValue(_leaveStateKey);
			leaveArgs.unsetDynamicValue(_leaveStateKey);

			leaveState.updateUnbindSuccess(args);

			// The stored ID and nickname are replaced by those in the unbind result before any
			// leave event reads them; a key missing there stores null.
			leaveArgs.setDynamicValue(_userIdKey, getUserIdFromArray(args.getRecords(), leaveArgs.getChannel()));
			leaveArgs.setDynamicValue(_userNicknameKey, getUserNicknameFromArray(args.getRecords(), leaveArgs.getChannel()));

			if (!leaveState.getUnsubscribeSuccess())
			{
				raiseLeaveFailure(
					leaveArgs,
					leaveState.getUnsubscribeFailureArgs(),
					leaveState.getUnsubscribeFailureArgs().getChannels(),
					new Exception(StringExtensions.format("Leave failed (unbind succeeded, but unsubscribe failed [{0}]).", leaveState.getUnsubscribeFailureArgs().getException().getMessage()))
				);
			}
			else
			{
				raiseLeaveSuccess(
					leaveArgs,
					leaveState.getUnsubscribeSuccessArgs()
				);
			}
		}
		catch (Exception e)
		{
			Log.error("Could not process unbind success.", e);
		}
	}

	/**
	 * Starts a fresh LeaveState for the unbind callback to complete; nothing is reported to the
	 * caller yet.
	 */
	private static void onUnsubscribeFailure(UnsubscribeFailureArgs args)
	{
		try
		{
			LeaveArgs leaveArgs = (LeaveArgs)args.getDynamicValue(_argsKey);
			LeaveState leaveState = new LeaveState();
			leaveArgs.setDynamicValue(_leaveStateKey, leaveState);
			leaveState.updateUnsubscribeFailure(args);
		}
		catch (Exception e)
		{
			Log.error("Could not process unsubscribe failure.", e);
		}
	}

	/**
	 * Same as the failure case: the state is stored and the leave result waits for the unbind
	 * callback.
	 */
	private static void onUnsubscribeSuccess(UnsubscribeSuccessArgs args)
	{
		try
		{
			LeaveArgs leaveArgs = (LeaveArgs)args.getDynamicValue(_argsKey);
			LeaveState leaveState = new LeaveState();
			leaveArgs.setDynamicValue(_leaveStateKey, leaveState);
			leaveState.updateUnsubscribeSuccess(args);
		}
		catch (Exception e)
		{
			Log.error("Could not process unsubscribe success.", e);
		}
	}

	/**
	 * Updates the user cache for one remote client change and returns its ChatUser, or null when
	 * skipped: no cache yet, no bound user ID, the local user's own ID, or an unsubscribe for an
	 * uncached user.
	 */
	private static ChatUser process(
		SubscriberChangeType type,
		SubscribedClient client,
		String channel,
		JoinArgs joinArgs,
		BaseOutputArgs eventArgs,
		boolean handleEvents) throws Exception
	{
		HashMap<String, HashMap<String, HashMap<String, Record>>> userCache = (HashMap<String, HashMap<String, HashMap<String, Record>>>)joinArgs.getDynamicValue(_userCacheKey);
		Object userCacheLock = joinArgs.getDynamicValue(_userCacheLockKey);

		if (Global.isNull(userCache) || Global.isNull(userCacheLock))
		{
			return null;
		}

		// Record keys use the join's channel, not the event channel; the event channel only goes
		// into the event args.
		ChatUser user = getUser(new NullableGuid(client.getClientId()), client.getBoundRecords(), joinArgs.getChannel());

		if (Global.isNull(user.getUserId()))
		{
			if (Global.equals(type, SubscriberChangeType.Subscribe))
			{
				Log.warn("A remote client subscribed but a user ID was not bound. " +
					"Is the remote client using the Chat extension, or " +
					"did they leave multiple times?");
			}
			else
			{
				Log.warn("A remote client unsubscribed but a user ID was not bound. " +
					"Is the remote client using the Chat extension, or " +
					"did they leave multiple times?");
			}

			return null;
		}

		// check our user id, because we'll receive events for ourselves

		if (Global.equals(user.getUserId(), joinArgs.getDynamicValue(_userIdKey)))
		{
			// This also skips the local user's other clients bound with the same ID, so they never
			// enter the cache or raise events.
			return null;
		}

		boolean userJoined = false;
		boolean userLeft = false;

		if (Global.equals(type, SubscriberChangeType.Subscribe))
		{
			synchronized (userCacheLock)
			{
				HashMap<String, HashMap<String, Record>> clients = null;
				Holder<HashMap<String, HashMap<String, Record>>> refClients = new Holder<HashMap<String, HashMap<String, Record>>>(null);

				if (HashMapExtensions.tryGetValue(userCache, user.getUserId(), refClients))
				{
					clients = refClients.getValue();
				}
				else
				{
					clients = new HashMap<String, HashMap<String, Record>>();
				}

				// Keyed by the client ID's string form, so a repeated subscribe from the same
				// client replaces its records without growing the map.
				HashMapExtensions.getItem(clients).put(client.getClientId().toString(), client.getBoundRecords());

				// the first client of a user means the user joined
				if (HashMapExtensions.getCount(clients) == 1)
				{
					// Example: a first client c1 gives a count of 1 and a user join; a second
					// client c2 gives 2, so only the user-client event fires; a repeat from c1
					// while it is alone also counts 1 and raises the user join again.
					userJoined = true;
				}

				user.loadClientSet(clients);

				if (userJoined)
				{
					// Only a new entry needs storing; later clients were added to the map the
					// cache already holds.
					HashMapExtensions.getItem(userCache).put(user.getUserId(), clients);
				}
			}

			if (userJoined)
			{
				// The user join event fires before the user-client join event, and both require
				// handleEvents to be true.
				SingleAction<UserJoinArgs> onUserJoin = joinArgs.getOnUserJoin();

				if (handleEvents && Global.notNull(onUserJoin))
				{
					UserJoinArgs userJoinArgs = new UserJoinArgs(channel, client);

					userJoinArgs.__joinedUser = user;
					userJoinArgs.__userId = (String)joinArgs.getDynamicValue(_userIdKey);
					userJoinArgs.__userNickname = (String)joinArgs.getDynamicValue(_userNicknameKey);

					userJoinArgs.setClient(eventArgs.getClient());
					userJoinArgs.setTimestamp(eventArgs.getTimestamp());
					userJoinArgs.setDynamicProperties(eventArgs.getDynamicProperties());
					userJoinArgs.copyExtensions(eventArgs);

					onUserJoin.invoke(userJoinArgs);
				}
			}

			if (handleEvents)
			{
				SingleAction<UserClientJoinArgs> onUserClientJoin = joinArgs.getOnUserClientJoin();

				if (Global.notNull(onUserClientJoin))
				{
					UserClientJoinArgs userClientJoinArgs = new UserClientJoinArgs(channel, client);

					userClientJoinArgs.__joinedUser = user;
					userClientJoinArgs.__userId = (String)joinArgs.getDynamicValue(_userIdKey);
					userClientJoinArgs.__userNickname = (String)joinArgs.getDynamicValue(_userNicknameKey);

					userClientJoinArgs.setClient(eventArgs.getClient());
					userClientJoinArgs.setTimestamp(eventArgs.getTimestamp());
					userClientJoinArgs.setDynamicProperties(eventArgs.getDynamicProperties());
					userClientJoinArgs.copyExtensions(eventArgs);

					onUserClientJoin.invoke(userClientJoinArgs);
				}
			}
		}
		else
		{
			synchronized (userCacheLock)
			{
				HashMap<String, HashMap<String, Record>> clients = null;
				Holder<HashMap<String, HashMap<String, Record>>> refClients = new Holder<HashMap<String, HashMap<String, Record>>>(null);

				if (HashMapExtensions.tryGetValue(userCache, user.getUserId(), refClients))
				{
					clients = refClients.getValue();
				}
				else
				{
					// An unsubscribe for a user not in the cache, such as one whose clients have
					// all already left, changes nothing and raises no event.
					Log.debug("Unsubscribe notification received, but no user associated with the client ID was found.");
					return null;
				}

				// The client set is loaded into the user before this client is removed from the
				// map.
				user.loadClientSet(clients);

				HashMapExtensions.remove(clients, client.getClientId().toString());

				// no clients left means the user left
				if (HashMapExtensions.getCount(clients) == 0)
				{
					// Example: with c1 and c2 cached, c2 leaving leaves a count of 1, so only the
					// user-client leave fires; c1 leaving then reaches 0, the user is dropped from
					// the cache and the user leave fires too.
					userLeft = true;
				}

				if (userLeft)
				{
					HashMapExtensions.remove(userCache, user.getUserId());
				}
			}

			// On leave the order is reversed: the user-client leave event fires before the user
			// leave event.
			if (handleEvents)
			{
				SingleAction<UserClientLeaveArgs> onUserClientLeave = joinArgs.getOnUserClientLeave();

				if (Global.notNull(onUserClientLeave))
				{
					UserClientLeaveArgs userClientLeaveArgs = new UserClientLeaveArgs(channel, client);

					userClientLeaveArgs.__leftUser = user;
					userClientLeaveArgs.__userId = (String)joinArgs.getDynamicValue(_userIdKey);
					userClientLeaveArgs.__userNickname = (String)joinArgs.getDynamicValue(_userNicknameKey);

					userClientLeaveArgs.setClient(eventArgs.getClient());
					userClientLeaveArgs.setTimestamp(eventArgs.getTimestamp());
					userClientLeaveArgs.setDynamicProperties(eventArgs.getDynamicProperties());
					userClientLeaveArgs.copyExtensions(eventArgs);

					onUserClientLeave.invoke(userClientLeaveArgs);
				}
			}

			if (userLeft)
			{
				SingleAction<UserLeaveArgs> onUserLeave = joinArgs.getOnUserLeave();

				if (handleEvents && Global.notNull(onUserLeave))
				{
					UserLeaveArgs userLeaveArgs = new UserLeaveArgs(channel, client);

					userLeaveArgs.__leftUser = user;
					userLeaveArgs.__userId = (String)joinArgs.getDynamicValue(_userIdKey);
					userLeaveArgs.__userNickname = (String)joinArgs.getDynamicValue(_userNicknameKey);

					userLeaveArgs.setClient(eventArgs.getClient());
					userLeaveArgs.setTimestamp(eventArgs.getTimestamp());
					userLeaveArgs.setDynamicProperties(eventArgs.getDynamicProperties());
					userLeaveArgs.copyExtensions(eventArgs);

					onUserLeave.invoke(userLeaveArgs);
				}
			}
		}

		// Returned even when no event was raised, which lets onSubscribeSuccess collect the
		// initial users.
		return user;
	}

	/**
	 * Runs the failure handler, then the complete handler, then possibly rejoins; an exception
	 * from either handler goes to the client's unhandled-exception hook and, if that returns
	 * false, is rethrown asynchronously, without stopping the sequence.
	 */
	private static void raiseJoinFailure(
		JoinArgs joinArgs,
		BaseOutputArgs outputArgs,
		boolean retry,
		boolean isRejoin,
		String[] channels,
		Exception exception) throws Exception
	{
		SingleAction<JoinFailureArgs> onFailure = joinArgs.getOnFailure();

		if (Global.notNull(onFailure))
		{
			JoinFailureArgs failureArgs = new JoinFailureArgs();

			failureArgs.__channels = channels;
			failureArgs.__userId = (String)joinArgs.getDynamicValue(_userIdKey);
			failureArgs.__userNickname = (String)joinArgs.getDynamicValue(_userNicknameKey);
			failureArgs.__isRejoin = isRejoin;
			failureArgs.setRetry(retry);
			failureArgs.setClient(outputArgs.getClient());
			failureArgs.setException(exception);
			failureArgs.setTimestamp(outputArgs.getTimestamp());
			failureArgs.setDynamicProperties(joinArgs.getDynamicProperties());
			failureArgs.copyExtensions(outputArgs);

			try
			{
				onFailure.invoke(failureArgs);
			}
			catch (Exception handlerException)
			{
				if (!outputArgs.getClient().raiseUnhandledException(handlerException))
				{
					AsyncException.asyncThrow(handlerException, "Client -> Join -> OnFailure");
				}
			}

			// The failure handler may change retry; with no failure handler, the retry value
			// passed in is kept.
			retry = failureArgs.getRetry();
		}

		// The complete handler runs after the failure handler even if that handler threw, since
		// its exception was caught above.
		SingleAction<JoinCompleteArgs> onComplete = joinArgs.getOnComplete();

		if (Global.notNull(onComplete))
		{
			JoinCompleteArgs completeArgs = new JoinCompleteArgs();
			completeArgs.__isRejoin = isRejoin;
			completeArgs.setClient(outputArgs.getClient());
			completeArgs.setTimestamp(outputArgs.getTimestamp());
			completeArgs.setDynamicProperties(joinArgs.getDynamicProperties());
			completeArgs.copyExtensions(outputArgs);

			try
			{
				onComplete.invoke(completeArgs);
			}
			catch (Exception handlerException)
			{
				if (!outputArgs.getClient().raiseUnhandledException(handlerException))
				{
					AsyncException.asyncThrow(handlerException, "Client -> Join -> OnComplete");
				}
			}
		}

		if (retry)
		{
			joinArgs.setIsRetry(true);
			// Retry calls join again with the same JoinArgs marked as a retry, which opens a new
			// batch and issues new bind and subscribe requests.
			join(outputArgs.getClient(), joinArgs);
		}
	}

	/**
	 * isRejoin mirrors the subscribe's resubscribe flag, and users holds one ChatUser per remote
	 * user ID already subscribed.
	 */
	private static void raiseJoinSuccess(JoinArgs joinArgs, SubscribeSuccessArgs subscribeSuccessArgs, ArrayList<ChatUser> subscribedUsers) throws Exception
	{
		SingleAction<JoinSuccessArgs> onSuccess = joinArgs.getOnSuccess();

		if (Global.notNull(onSuccess))
		{
			JoinSuccessArgs successArgs = new JoinSuccessArgs();

			successArgs.__channels = subscribeSuccessArgs.getChannels();
			successArgs.__userId = (String)joinArgs.getDynamicValue(_userIdKey);
			successArgs.__userNickname = (String)joinArgs.getDynamicValue(_userNicknameKey);
			successArgs.__users = subscribedUsers.toArray(new ChatUser[0]);
			successArgs.__isRejoin = subscribeSuccessArgs.getIsResubscribe();
			successArgs.setClient(subscribeSuccessArgs.getClient());
			successArgs.setTimestamp(subscribeSuccessArgs.getTimestamp());
			successArgs.setDynamicProperties(joinArgs.getDynamicProperties());
			successArgs.copyExtensions(subscribeSuccessArgs);

			try
			{
				onSuccess.invoke(successArgs);
			}
			catch (Exception handlerException)
			{
				if (!subscribeSuccessArgs.getClient().raiseUnhandledException(handlerException))
				{
					AsyncException.asyncThrow(handlerException, "Client -> Join -> OnSuccess");
				}
			}
		}

		// The complete handler follows the success handler whether or not that handler threw.
		SingleAction<JoinCompleteArgs> onComplete = joinArgs.getOnComplete();

		if (Global.notNull(onComplete))
		{
			JoinCompleteArgs completeArgs = new JoinCompleteArgs();
			completeArgs.__isRejoin = subscribeSuccessArgs.getIsResubscribe();
			completeArgs.setClient(subscribeSuccessArgs.getClient());
			completeArgs.setTimestamp(subscribeSuccessArgs.getTimestamp());
			completeArgs.setDynamicProperties(joinArgs.getDynamicProperties());
			completeArgs.copyExtensions(subscribeSuccessArgs);

			try
			{
				onComplete.invoke(completeArgs);
			}
			catch (Exception handlerException)
			{
				if (!subscribeSuccessArgs.getClient().raiseUnhandledException(handlerException))
				{
					AsyncException.asyncThrow(handlerException, "Client -> Join -> OnComplete");
				}
			}
		}
	}

	private static void raiseLeaveFailure(
		LeaveArgs args,
		BaseFailureArgs sourceArgs,
		String[] channels,
		Exception exception) throws Exception
	{
		SingleAction<LeaveFailureArgs> onFailure = args.getOnFailure();
		// Unlike join, retry starts false and is set only from the failure handler's args, so a
		// leave with no failure handler is never retried.
		boolean retry = false;

		if (Global.notNull(onFailure))
		{
			LeaveFailureArgs failureArgs = new LeaveFailureArgs();

			failureArgs.__channels = channels;
			failureArgs.__userId = Global.tryCast(args.getDynamicValue(_userIdKey), String.class);
			failureArgs.__userNickname = Global.tryCast(args.getDynamicValue(_userNicknameKey), String.class);
			failureArgs.setRetry(sourceArgs.getRetry());
			failureArgs.setClient(sourceArgs.getClient());
			failureArgs.setException(exception);
			failureArgs.setTimestamp(sourceArgs.getTimestamp());
			failureArgs.setDynamicProperties(args.getDynamicProperties());
			failureArgs.copyExtensions(sourceArgs);

			try
			{
				onFailure.invoke(failureArgs);
			}
			catch (Exception handlerException)
			{
				if (!sourceArgs.getClient().raiseUnhandledException(handlerException))
				{
					AsyncException.asyncThrow(handlerException, "Client -> Leave -> OnFailure");
				}
			}

			retry = failureArgs.getRetry();
		}

		SingleAction<LeaveCompleteArgs> onComplete = args.getOnComplete();

		if (Global.notNull(onComplete))
		{
			LeaveCompleteArgs completeArgs = new LeaveCompleteArgs();
			completeArgs.setClient(sourceArgs.getClient());
			completeArgs.setTimestamp(sourceArgs.getTimestamp());
			completeArgs.setDynamicProperties(args.getDynamicProperties());
			completeArgs.copyExtensions(sourceArgs);

			try
			{
				onComplete.invoke(completeArgs);
			}
			catch (Exception handlerException)
			{
				if (!sourceArgs.getClient().raiseUnhandledException(handlerException))
				{
					AsyncException.asyncThrow(handlerException, "Client -> Leave -> OnComplete");
				}
			}
		}

		if (retry)
		{
			args.setIsRetry(true);
			// Retry repeats the whole leave, unsubscribe then unbind, with the same LeaveArgs
			// marked as a retry.
			leave(sourceArgs.getClient(), args);
		}
	}

	/**
	 * Channels come from the unsubscribe result, while the user ID and nickname were set from the
	 * unbind result in onUnbindSuccess.
	 */
	private static void raiseLeaveSuccess(LeaveArgs leaveArgs, UnsubscribeSuccessArgs unsubscribeSuccessArgs) throws Exception
	{
		SingleAction<LeaveSuccessArgs> onSuccess = leaveArgs.getOnSuccess();

		if (Global.notNull(onSuccess))
		{
			LeaveSuccessArgs successArgs = new LeaveSuccessArgs();

			successArgs.__channels = unsubscribeSuccessArgs.getChannels();
			successArgs.__userId = (String)leaveArgs.getDynamicValue(_userIdKey);
			successArgs.__userNickname = (String)leaveArgs.getDynamicValue(_userNicknameKey);
			successArgs.setClient(unsubscribeSuccessArgs.getClient());
			successArgs.setTimestamp(unsubscribeSuccessArgs.getTimestamp());
			successArgs.setDynamicProperties(leaveArgs.getDynamicProperties());
			successArgs.copyExtensions(unsubscribeSuccessArgs);

			try
			{
				onSuccess.invoke(successArgs);
			}
			catch (Exception handlerException)
			{
				if (!unsubscribeSuccessArgs.getClient().raiseUnhandledException(handlerException))
				{
					AsyncException.asyncThrow(handlerException, "Client -> Leave -> OnSuccess");
				}
			}
		}

		SingleAction<LeaveCompleteArgs> onComplete = leaveArgs.getOnComplete();

		if (Global.notNull(onComplete))
		{
			LeaveCompleteArgs completeArgs = new LeaveCompleteArgs();
			completeArgs.setClient(unsubscribeSuccessArgs.getClient());
			completeArgs.setTimestamp(unsubscribeSuccessArgs.getTimestamp());
			completeArgs.setDynamicProperties(leaveArgs.getDynamicProperties());
			completeArgs.copyExtensions(unsubscribeSuccessArgs);

			try
			{
				onComplete.invoke(completeArgs);
			}
			catch (Exception handlerException)
			{
				if (!unsubscribeSuccessArgs.getClient().raiseUnhandledException(handlerException))
				{
					AsyncException.asyncThrow(handlerException, "Client -> Leave -> OnComplete");
				}
			}
		}
	}
}
