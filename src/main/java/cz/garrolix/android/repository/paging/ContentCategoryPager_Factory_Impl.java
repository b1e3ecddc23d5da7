/*
 * Implements the ContentCategoryPager.Factory interface by forwarding each create call to a
 * ContentCategoryPager_Factory, and exposes that object as a provider.
 */
package cz.garrolix.android.repository.paging;

import cz.garrolix.android.entities.content.Content;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * @see ContentCategoryPager
 */
public final class ContentCategoryPager_Factory_Impl implements ContentCategoryPager.Factory {
  private final ContentCategoryPager_Factory delegateFactory;

  ContentCategoryPager_Factory_Impl(ContentCategoryPager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Both arguments go unchanged, in the same order, to the delegate's get, which builds a new
   * pager.
   */
  @Override
  public ContentCategoryPager create(Content category, int categoryLevel) {
    return delegateFactory.get(category, categoryLevel);
  }

  /**
   * InstanceFactory wraps one object, so every get on the returned provider gives back the same
   * Factory_Impl, which holds this delegate.
   */
  public static Provider<ContentCategoryPager.Factory> create(
      ContentCategoryPager_Factory delegateFactory) {
    return InstanceFactory.create(new ContentCategoryPager_Factory_Impl(delegateFactory));
  }
}
