package com.evratix.thinksnsplus.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonEntityActivity<E,D> extends BaseSubscriber<D>{

    @Override
    protected boolean handleResponse(int code, String message) {
        // The message is parsed and passed to onEntityParsed before shouldHandle sees the code, so
        // parsing runs for every code, including error codes.
        onEntityParsed(parseEntity(message));
        return shouldHandle(code);
    }

    protected boolean shouldHandle(int code){
        return true;
    }

    protected Class<E> getEntityClass(){
        return null;
    }

    protected E parseEntity(String message){
        Gson gson = new Gson();
        E entity = null;
        try {
            // The entity type is the subclass's first type argument (E itself is erased here). If
            // this parse throws, the message is parsed again against getEntityClass() when it is
            // not null. Any exception from that second parse propagates out of handleResponse.
            entity = (E) gson.fromJson(message, getFirstTypeArgument(getClass()));
        }catch (Exception e){
            //检测实体

            Class<E> entityClass = getEntityClass();
            if (entityClass != null) {
                entity = gson.fromJson(message, entityClass);
            }
        }
        return entity;
    }

    protected void onEntityParsed(E entity){

    }

    public static Class getFirstTypeArgument(Class classType){
        return getTypeArgument(classType, 0);
    }

    /**
     * Only the direct generic superclass is read. For A extends JsonEntityActivity<User, Data>,
     * index 0 gives User.class and index 1 gives Data.class. A negative or out-of-range index, an
     * argument that is not a Class, or a subclass of A all give Object.class.
     */
    public static Class getTypeArgument(Class classType, int index) throws IndexOutOfBoundsException {
        Class resultType = Object.class;
        Type genType = classType.getGenericSuperclass();
        if(genType instanceof ParameterizedType){
            Type[] actualTypeArguments = ((ParameterizedType) genType).getActualTypeArguments();
            if(index >= actualTypeArguments.length || index < 0){
                resultType = Object.class;
            }else if(!(actualTypeArguments[index] instanceof Class)){
                resultType = Object.class;
            }else{
                resultType = (Class) actualTypeArguments[index];
            }
        }
        return resultType;
    }
}
