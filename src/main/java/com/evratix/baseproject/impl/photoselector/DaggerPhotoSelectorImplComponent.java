package com.evratix.baseproject.impl.photoselector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the selector from the module passed to the builder, which must be set.
 */
public final class DaggerPhotoSelectorImplComponent implements PhotoSelectorImplComponent {
    private Provider<PhotoSelectorImpl> photoSelectorImplProvider;

    private DaggerPhotoSelectorImplComponent(Builder builder) {
        assert builder != null;
        this.photoSelectorImplProvider =
                PhotoSeletorImplModule_ProvidePhotoSelectorImplFactory.create(builder.photoSeletorImplModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public PhotoSelectorImpl photoSelectorImpl() {
        return photoSelectorImplProvider.get();
    }

    public static final class Builder {
        private PhotoSeletorImplModule photoSeletorImplModule;

        private Builder() {
        }

        public PhotoSelectorImplComponent build() {
            if (photoSeletorImplModule == null) {
                throw new IllegalStateException(PhotoSeletorImplModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoSelectorImplComponent(this);
        }

        public Builder photoSeletorImplModule(PhotoSeletorImplModule photoSeletorImplModule) {
            this.photoSeletorImplModule = Preconditions.checkNotNull(photoSeletorImplModule);
            return this;
        }
    }
}
