/*
 * Loads a response from a file cache first, then from the network, decoding cached bytes as JSON
 * or as a Wire protobuf message. loadInBackground picks the source, and net() calls call() and
 * writes usable results back through store(). After a cache result is delivered, deliverResult
 * sets loadFromNet and forces a second load, which goes to the network. The loadFromNet flag is
 * read by dispatchExecutor and isFromCache, and no code here sets it back to false.
 */
package com.base.network.net.cache;

import android.content.Context;
import android.support.v4.content.ConcurrentTask;

import com.base.network.net.bean.BaseServerResponse;
import com.base.network.net.client.RestApiLoader;
import com.base.network.net.converter.ConversionException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * 尝试从缓存中读取数据，没有缓存时从网络加载
 */
public abstract class CachedRestApiLoader<D, R> extends RestApiLoader<D, R> {

	private final Gson gson;
	private final FileCache cache;
	/**
	 * Once true, every later load in this instance skips the cache.
	 */
	private boolean loadFromNet = false;
	private boolean useCacheOnly = false;
	private final boolean protoBuf;

	private final boolean refresh;

	/**
	 * 8 * 3600 * 1000 = 28,800,000 ms, which is eight hours.
	 */
	protected static final long VALID = 8 * 3600 * 1000;// 缓存有效时间

	public CachedRestApiLoader(Context context, R request, String url, long validity, boolean switchtab, boolean useCacheOnly) {
		super(context, request);
		this.gson = new GsonBuilder().create();
		this.protoBuf = false;
		cache = new FileCache(context);
		cache.setKey(url);
		cache.setValidity(validity);
		this.useCacheOnly = useCacheOnly;
		this.refresh = switchtab;
	}

	/**
	 * 根据参数 isProtoBuf 判断是不是protoBuf请求
	 */
	public CachedRestApiLoader(Context context, boolean isProtoBuf, R request, String url, long validity, boolean switchtab,
			boolean useCacheOnly) {
		super(context, request);
		this.protoBuf = isProtoBuf;
		this.gson = new GsonBuilder().create();
		cache = new FileCache(context);
		cache.setKey(url);
		cache.setValidity(validity);
		this.useCacheOnly = useCacheOnly;
		this.refresh = switchtab;
	}

	/**
	 * 在后台线程中执行：缓存有效时先读缓存，否则从网络加载
	 */
	@Override
	public D loadInBackground() {
		// An expired cache or a refresh request skips the cache read entirely.
		if (cache.isExpired() || refresh) {
			loadFromNet = true;
			return net();
		}
		try {
			if (loadFromNet)
				return net();
			D r = local();
			if (r != null)
				return r;
			loadFromNet = true;
			return net();
		} catch (IOException e) {
			e.printStackTrace();
			loadFromNet = true;
			return net();
		}
	}

	protected D local() throws IOException {
		InputStream is = null;
		try {
			is = cache.get();
			// The stream is opened before hasCache() is checked; the finally block closes it on
			// every path.
			if (!cache.hasCache() || is == null)
				return null;
			if (protoBuf) {
				// fromBody yields null unless D is a Message class, and a null result sends the
				// load to the network.
				return (D) fromBody(is, getType());
			}
			// 从文件中读取字符串
			String r = Strings.toString(is);
			D obj = gson.fromJson(r, getType());
			if (obj instanceof BaseServerResponse) {
				((BaseServerResponse) obj).isFromCache = true;
			}
			return obj;
		} catch (Exception e) {
			return null;
		} finally {
			if (is != null)
				is.close();
		}
	}

	protected void store(D data) {
		if (data == null) {
			return;
		}
		// 只缓存data不为null的BaseServerResponse，或protoBuf消息
		if (data instanceof BaseServerResponse && ((BaseServerResponse) data).data != null) {
			cache.save(new ByteArrayInputStream(gson.toJson(data).getBytes()));
			cache.touch();
		} else if (data instanceof Message) {
			cache.save(new ByteArrayInputStream(((Message) data).encode()));
		}
	}

	protected D net() {
		try {
			D data = call();
			store(data);
			return data;
		} catch (Exception e) {
			// Failures are kept in the inherited exception field and reported as a null result.
			exception = e;
			return null;
		}
	}

	protected Type getType() {
		// Walk up the class hierarchy until the parameterized CachedRestApiLoader
		// supertype is found, then use its first type argument as the result type.
		Type type = getClass().getGenericSuperclass();
		// Example: Foo extends CachedRestApiLoader<Resp, Req> returns Resp at once; Bar extends
		// Foo climbs to Foo's supertype first; a raw subclass reaches CachedRestApiLoader.class
		// and throws.
		while (type instanceof Class && !type.equals(CachedRestApiLoader.class)) {
			type = ((Class) type).getGenericSuperclass();
		}

		if (!(type instanceof Class)) {
			type = ((ParameterizedType) type).getActualTypeArguments()[0];
		} else {
			throw new RuntimeException("Missing type parameter.");
		}
		return type;
	}

	@Override
	public void deliverResult(D data) {
		super.deliverResult(data);
		// A delivered cache result triggers one network reload unless the loader is reset, not
		// started, or cache-only.
		if (!isReset() && isStarted() && !loadFromNet && !useCacheOnly) {
			loadFromNet = true;
			forceLoad();
		}
	}

	@Override
	protected Executor dispatchExecutor() {
		// Network loads and cache reads run on separate pools.
		if (loadFromNet)
			return ConcurrentTask.THREAD_POOL_EXECUTOR;
		else
			return ConcurrentTask.THREAD_POOL_EXECUTOR_LOCAL;
	}

	@Override
	public boolean isFromCache() {
		return !loadFromNet;
	}

	/**
	 * Returns null for generic or non-Message types; read errors are wrapped in
	 * ConversionException, which local() turns into a null result.
	 */
	private Object fromBody(InputStream body, Type type) throws ConversionException {
		try {
			if (!(type instanceof Class)) {
				return null;
			}
			Class cls = (Class) type;
			if (!Message.class.isAssignableFrom(cls)) {
				return null;
			}
			return ProtoAdapter.get(cls).decode(body);
		} catch (IOException e) {
			throw new ConversionException(e);
		}
	}

}
