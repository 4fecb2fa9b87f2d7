/*
 * Adds subscriber join and leave notifications to subscriptions by pairing each channel with a
 * shadow channel named "/fm/subscribers" plus the channel name. A static block hooks Client's
 * subscribe and unsubscribe events. Request handlers add the shadow names to the outgoing channel
 * list, and response handlers strip them back out so callers see only their own channels. When a
 * subscribe ends without error, the callbacks and dynamic properties are stored on the Client
 * under per-channel keys, and a receive hook is installed that turns shadow-channel messages into
 * ClientSubscribeArgs or ClientUnsubscribeArgs. A successful unsubscribe removes those keys and
 * hooks.
 */
package fm.websync.subscribers;

import fm.AsyncException;
import fm.DoubleAction;
import fm.Global;
import fm.SingleAction;
import fm.StringExtensions;
import fm.websync.Client;
import fm.websync.ClientSubscribeEndArgs;
import fm.websync.ClientSubscribeRequestArgs;
import fm.websync.ClientSubscribeResponseArgs;
import fm.websync.ClientUnsubscribeRequestArgs;
import fm.websync.ClientUnsubscribeResponseArgs;
import fm.websync.SubscribeArgs;
import fm.websync.SubscribeReceiveArgs;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class SubscribeArgsExtensions
{
	/**
	 * Key for the callback stored on the SubscribeArgs itself; the per-channel Client keys start
	 * with this same text followed by the shadow channel name.
	 */
	private static String _onClientSubscribePropertyName = "fm.subscribers.onClientSubscribe";
	private static String _onClientUnsubscribePropertyName = "fm.subscribers.onClientUnsubscribe";

	/**
	 * Runs once when the class loads; each wrapper swallows any exception, so a failure here never
	 * stops the client's own subscribe or unsubscribe flow.
	 */
	static
	{
		Client.addOnSubscribeRequest(new DoubleAction<Client, ClientSubscribeRequestArgs>()
		{
			@Override
            public void invoke(Client client, ClientSubscribeRequestArgs e)
            {
	            try
                {
					client_OnSubscribeRequest(client, e);
                }
				catch (Exception ex)
				{
					// ignored
                }
            }
		});

		Client.addOnSubscribeResponse(new DoubleAction<Client, ClientSubscribeResponseArgs>()
		{
			@Override
            public void invoke(Client client, ClientSubscribeResponseArgs e)
            {
	            try
	            {
	            	client_OnSubscribeResponse(client, e);
	            }
	            catch (Exception ex)
	            {
	            	// ignored
	            }
            }
		});

		Client.addOnSubscribeEnd(new DoubleAction<Client, ClientSubscribeEndArgs>()
		{
			@Override
            public void invoke(Client client, ClientSubscribeEndArgs e)
            {
				try
				{
					client_OnSubscribeEnd(client, e);
				}
	            catch (Exception ex)
	            {
	            	// ignored
	            }
            }
		});
		
		Client.addOnUnsubscribeRequest(new DoubleAction<Client, ClientUnsubscribeRequestArgs>()
		{
			@Override
            public void invoke(Client client, ClientUnsubscribeRequestArgs e)
            {
	            try
	            {
					client_OnUnsubscribeRequest(client, e);
	            }
	            catch (Exception ex)
	            {
	            	// ignored
	            }
            }
		});
		
		Client.addOnUnsubscribeResponse(new DoubleAction<Client, ClientUnsubscribeResponseArgs>()
		{
			@Override
            public void invoke(Client client, ClientUnsubscribeResponseArgs e)
            {
	            try
	            {
	            	client_OnUnsubscribeResponse(client, e);
	            }
	            catch (Exception ex)
	            {
	            	// ignored
	            }
            }
		});		
	}

	/**
	 * Decodes the message body as a SubscriberChange and sends it to the callback stored for this
	 * shadow channel, chosen by the change type; any type other than Subscribe goes to the
	 * unsubscribe callback.
	 */
	private static void client_OnReceive(SubscribeReceiveArgs e) throws Exception
	{
		SubscriberChange change = Serializer.deserializeSubscriberChange(e.getDataJson());
		
		// Changes that report this same client id are dropped, so a client is not told about
		// itself.
		if (!Global.equals(change.getClient().getClientId(), e.getClient().getClientId()))
		{
			HashMap<String, Object> dynamicProperties = Global.tryCast(e.getClient().getDynamicValue(getDynamicPropertiesKey(e.getChannel())), HashMap.class);

			if (Global.equals(change.getType(), SubscriberChangeType.Subscribe))
			{
				SingleAction<ClientSubscribeArgs> onClientSubscribe = Global.tryCast(e.getClient().getDynamicValue(getOnClientSubscribeKey(e.getChannel())), SingleAction.class);
				
				if (onClientSubscribe != null)
				{
					// The shadow prefix is cut off the channel, for example "/fm/subscribers/chat"
					// becomes substring(15), which is "/chat".
					ClientSubscribeArgs args = new ClientSubscribeArgs(e.getChannel().substring(StringExtensions.getLength("/fm/subscribers")), change.getClient());
					
					args.setTimestamp(e.getTimestamp());
					args.setClient(e.getClient());
					args.setDynamicProperties(dynamicProperties);
					args.copyExtensions(e);
					
					try
					{
						onClientSubscribe.invoke(args);
					}
					catch (Exception ex)
					{
						// A throwing user callback goes first to the client's unhandled-exception
						// handler, and is rethrown asynchronously only if that handler does not
						// take it.
						if (!e.getClient().raiseUnhandledException(ex))
						{
							AsyncException.asyncThrow(ex, "Client -> Subscribe -> OnClientSubscribe");
						}
					}
				}
			}
			else
			{
				SingleAction<ClientUnsubscribeArgs> onClientUnsubscribe = Global.tryCast(e.getClient().getDynamicValue(getOnClientUnsubscribeKey(e.getChannel())), SingleAction.class);
				
				if (onClientUnsubscribe != null)
				{
					ClientUnsubscribeArgs args = new ClientUnsubscribeArgs(e.getChannel().substring(StringExtensions.getLength("/fm/subscribers")), change.getClient());
					
					args.setTimestamp(e.getTimestamp());
					args.setClient(e.getClient());
					args.setDynamicProperties(dynamicProperties);
					args.copyExtensions(e);
					
					try
					{
						onClientUnsubscribe.invoke(args);
					}
					catch (Exception ex)
					{
						if (!e.getClient().raiseUnhandledException(ex))
						{
							AsyncException.asyncThrow(ex, "Client -> Subscribe -> OnClientUnsubscribe");
						}
					}
				}
			}
		}
	}

	/**
	 * Only succeeds-without-exception subscribes with at least one callback set get receive hooks;
	 * the two callbacks are stored together, so one may be stored as null.
	 */
	private static void client_OnSubscribeEnd(Client client, ClientSubscribeEndArgs e) throws Exception
	{
		if (e.getException() == null)
		{
			SingleAction<ClientSubscribeArgs> onClientSubscribe = getOnClientSubscribe(e.getMethodArgs());
			SingleAction<ClientUnsubscribeArgs> onClientUnsubscribe = getOnClientUnsubscribe(e.getMethodArgs());

			if (onClientSubscribe != null || onClientUnsubscribe != null)
			{
				for (String item : e.getResponse().getChannels())
				{
					// The shadow name is rebuilt from each response channel, which serves as the
					// key for both the stored values and the receive hook.
					String channel = StringExtensions.concat("/fm/subscribers", item);

					client.setDynamicValue(getOnClientSubscribeKey(channel), onClientSubscribe);
					client.setDynamicValue(getOnClientUnsubscribeKey(channel), onClientUnsubscribe);
					// The dynamic properties are stored once per channel and handed to every later
					// ClientSubscribeArgs or ClientUnsubscribeArgs for it.
					client.setDynamicValue(getDynamicPropertiesKey(channel), ((SubscribeArgs)e.getMethodArgs()).getDynamicProperties());
					
					e.getClient().setCustomOnReceive(channel, new SingleAction<SubscribeReceiveArgs>()
					{
						@Override
						public void invoke(SubscribeReceiveArgs arg)
						{
							try
							{
								client_OnReceive(arg);
							}
							catch (Exception e)
							{
								// ignored
				            }
						}
					});
				}
			}
		}
	}

	/**
	 * Channels are doubled only when a callback is set, for example {"/chat"} becomes {"/chat",
	 * "/fm/subscribers/chat"}; without callbacks the request is left untouched.
	 */
	private static void client_OnSubscribeRequest(Client client, ClientSubscribeRequestArgs e) throws Exception
	{
		SingleAction<ClientSubscribeArgs> onClientSubscribe = SubscribeArgsExtensions.getOnClientSubscribe(e.getMethodArgs());
		SingleAction<ClientUnsubscribeArgs> onClientUnsubscribe = getOnClientUnsubscribe(e.getMethodArgs());

		if (onClientSubscribe != null || onClientUnsubscribe != null)
		{
			ArrayList<String> channels = new ArrayList<String>();

			for (String item : e.getMethodArgs().getChannels())
			{
				channels.add(item);
				channels.add(StringExtensions.concat("/fm/subscribers", item));
			}

			// The request's channel array is replaced, so the shadow channels go out in the same
			// request as the caller's channels.
			e.getMethodArgs().setChannels(channels.toArray(new String[0]));
		}
	}

	private static void client_OnSubscribeResponse(Client client, ClientSubscribeResponseArgs e) throws Exception
	{
		if (e.getException() == null)
		{
			ArrayList<String> channels = new ArrayList<String>();

			for (String channel : e.getResponse().getChannels())
			{
				// The test uses the trailing slash, so only names under "/fm/subscribers/" are
				// removed; the same filtered array is set on both the method args and the
				// response.
				if (!channel.startsWith("/fm/subscribers/"))
				{
					channels.add(channel);
				}
			}

			e.getMethodArgs().setChannels(channels.toArray(new String[0]));
			e.getResponse().setChannels(channels.toArray(new String[0]));
		}
	}

	/**
	 * Unlike the subscribe request, this always doubles the channels, whether or not callbacks
	 * were ever set.
	 */
	private static void client_OnUnsubscribeRequest(Client client, ClientUnsubscribeRequestArgs e) throws Exception
	{
		ArrayList<String> channels = new ArrayList<String>();

		for (String item : e.getMethodArgs().getChannels())
		{
			channels.add(item);
			channels.add(StringExtensions.concat("/fm/subscribers", item));
		}

		e.getMethodArgs().setChannels(channels.toArray(new String[0]));
	}

	private static void client_OnUnsubscribeResponse(Client client, ClientUnsubscribeResponseArgs e) throws Exception
	{
		if (e.getException() == null)
		{
			for (String channel : e.getResponse().getChannels())
			{
				// Each shadow channel in the response has its receive hook and all three stored
				// values removed, which matches what client_OnSubscribeEnd set up.
				if (channel.startsWith("/fm/subscribers"))
				{
					e.getClient().unsetCustomOnReceive(channel);
					e.getClient().unsetDynamicValue(getOnClientSubscribeKey(channel));
					e.getClient().unsetDynamicValue(getOnClientUnsubscribeKey(channel));
					e.getClient().unsetDynamicValue(getDynamicPropertiesKey(channel));
				}
			}

			// A second pass builds the caller-facing list without shadow names, after the cleanup
			// above has already used them.
			ArrayList<String> channels = new ArrayList<String>();

			for (String channel : e.getResponse().getChannels())
			{
				if (!channel.startsWith("/fm/subscribers/"))
				{
					channels.add(channel);
				}
			}

			e.getMethodArgs().setChannels(channels.toArray(new String[0]));
			e.getResponse().setChannels(channels.toArray(new String[0]));
		}
	}

	/**
	 * Per-channel key, for example "fm.subscribers.dynamicProperties/fm/subscribers/chat".
	 */
	private static String getDynamicPropertiesKey(String channel)
	{
		return StringExtensions.concat("fm.subscribers.dynamicProperties", channel);
	}

	/**
	 * Reads the value stored by setOnClientSubscribe, cast without a check to the callback type.
	 */
	public static SingleAction<ClientSubscribeArgs> getOnClientSubscribe(SubscribeArgs args)
	{
		return (SingleAction<ClientSubscribeArgs>)args.getDynamicValue(_onClientSubscribePropertyName);
	}

	private static String getOnClientSubscribeKey(String channel)
	{
		return StringExtensions.concat("fm.subscribers.onClientSubscribe", channel);
	}

	public static SingleAction<ClientUnsubscribeArgs> getOnClientUnsubscribe(SubscribeArgs args)
	{
		return (SingleAction<ClientUnsubscribeArgs>)args.getDynamicValue(_onClientUnsubscribePropertyName);
	}

	private static String getOnClientUnsubscribeKey(String channel)
	{
		return StringExtensions.concat("fm.subscribers.onClientUnsubscribe", channel);
	}

	/**
	 * Returns the same args so calls can be chained; the callback takes effect only when these
	 * args are later used in a subscribe.
	 */
	public static SubscribeArgs setOnClientSubscribe(SubscribeArgs args, SingleAction<ClientSubscribeArgs> value)
	{
		args.setDynamicValue(_onClientSubscribePropertyName, value);
	
		return args;
	}

	public static SubscribeArgs setOnClientUnsubscribe(SubscribeArgs args, SingleAction<ClientUnsubscribeArgs> value)
	{
		args.setDynamicValue(_onClientUnsubscribePropertyName, value);
	
		return args;
	}
}
