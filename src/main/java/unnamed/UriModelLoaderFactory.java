/*
 * Accepts Uri models with the file, content or android.resource scheme. Each becomes a LoadResult
 * that pairs a StringDataSource key built from the Uri with a fetcher chosen by the config's kind.
 * The config's content resolver and file-descriptor flag pass through to that fetcher.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoaderFactory implements DataLoader {
	public static final Set SCHEMES = Collections.unmodifiableSet(
			new HashSet(Arrays.asList("file", "content", "android.resource")));
	public final LoaderConfig config;

	public UriModelLoaderFactory(LoaderConfig config) {
		this.config = config;
	}

	@Override
	public final LoadResult decode(Object obj, int i, int i4, DecodeOptions decodeOptions) {
		// Callers must pass a Uri; any other object fails this cast with ClassCastException.
		Uri uri = (Uri) obj;
		StringDataSource key = new StringDataSource(uri);
		LoaderConfig loaderConfig = this.config;
		UriDataFetcher fetcher = null;
		// Kinds 0 and 1 both give a DescriptorFetcher that differs only in its last argument.
		// Every other kind uses a StreamFetcher.
		switch (loaderConfig.kind) {
			case 0:
				ContentResolver contentResolver = loaderConfig.contentResolver;
				boolean useDescriptor = loaderConfig.useFileDescriptor;
				fetcher = new DescriptorFetcher(contentResolver, uri, useDescriptor, 0);
				break;
			case 1:
				ContentResolver contentResolver2 = loaderConfig.contentResolver;
				boolean useDescriptor2 = loaderConfig.useFileDescriptor;
				fetcher = new DescriptorFetcher(contentResolver2, uri, useDescriptor2, 1);
				break;
			default:
				Object streamDefault = StreamFetcher.DEFAULT;
				ContentResolver contentResolver3 = loaderConfig.contentResolver;
				boolean useDescriptor3 = loaderConfig.useFileDescriptor;
				fetcher = new StreamFetcher(contentResolver3, uri, useDescriptor3);
				break;
		}
		return new LoadResult(key, fetcher);
	}

	@Override
	public final boolean handles(Object obj) {
		// A Uri without a scheme gives null, which the set never contains, so it is rejected.
		return SCHEMES.contains(((Uri) obj).getScheme());
	}
}
