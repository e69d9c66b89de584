/*
 * Sets fields by reflection for injectors built from any list of providers. Each injectMembers
 * call first reads every provider once into an array. It then walks from the runtime class up to,
 * but not including, Object, and gives each @Inject field the first value, in provider order, that
 * the field's type accepts.
 */
package com.evratix.thinksnsplus.data.source.repository;

import java.lang.reflect.Field;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for the repositories that the components wire under other names, each with its
 * own list of sources: sets every @Inject field of the instance (and of its superclasses) from the
 * first given provider whose value fits the field's type. A field that no value fits is left as
 * it is.
 */
public final class ProvidedFieldsInjector<T> implements MembersInjector<T> {
  private final Provider<?>[] providers;

  public ProvidedFieldsInjector(Provider<?>... providers) {
    // The order of the providers is the order of preference when several values fit one field.
    this.providers = providers;
  }

  public static <T> MembersInjector<T> create(Provider<?>... providers) {
    return new ProvidedFieldsInjector<T>(providers);
  }

  @Override
  public void injectMembers(T instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because all values are read up front, each provider is asked once per call even if no field
    // takes its value; a null provider gives a null value.
    Object[] values = new Object[providers.length];
    for (int i = 0; i < providers.length; i++) {
      values[i] = providers[i] == null ? null : providers[i].get();
    }
    for (Class<?> type = instance.getClass(); type != Object.class; type = type.getSuperclass()) {
      for (Field field : type.getDeclaredFields()) {
        if (!field.isAnnotationPresent(Inject.class)) {
          continue;
        }
        for (Object value : values) {
          // isInstance is false for a null value and for primitive field types, so neither a null
          // value nor an int field is ever matched. An Object-typed field takes the first non-null
          // value.
          if (field.getType().isInstance(value)) {
            try {
              field.setAccessible(true);
              field.set(instance, value);
            } catch (IllegalAccessException e) {
              // The IllegalAccessException is wrapped so that injectMembers keeps the
              // MembersInjector signature, which declares no checked exceptions.
              throw new IllegalStateException(e);
            }
            break;
          }
        }
      }
    }
  }
}
