/*
 * Shares one DatabaseModelHelper per database name and counts its users. getHelper builds the
 * helper by reflection on the first request for a name, then returns that same instance
 * afterwards, adding one to the count each time. closeHelper subtracts one and drops the name at
 * zero, so a later getHelper builds a new instance.
 */
package com.alletia.sdatamanager.database.helpers;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MultiDBHelperManager {

    private static ConcurrentHashMap<String, DatabaseModelHelper> helperToInstantiateMap;
    private static ConcurrentHashMap<String, AtomicInteger> helperCountersMap;
    private static final String LOG_TAG = "MultiDBHelpManager";
    private static Context mContext;

    /**
     * Metodo que nos otorga el helper de la base de datos en cuestion,
     * creandolo por reflexion la primera vez y reutilizandolo despues
     * @param pContext contexto de la aplicacion
     * @param className nombre de la clase del helper a instanciar
     * @param dbName nombre de la base de datos
     * @return el helper de la base de datos
     */
    public synchronized static DatabaseModelHelper getHelper(Context pContext, String className, String dbName) throws Exception {
        mContext = pContext.getApplicationContext();
        if (helperToInstantiateMap == null) {
            helperToInstantiateMap = new ConcurrentHashMap<>();
        }
        if (helperCountersMap == null) {
            helperCountersMap = new ConcurrentHashMap<>();
        }

        Exception controlledException = new Exception("Error on getHelper (MultiDBHelpManager) probably a QueryEncapsulation not OK on TransactionAsyncTask!");

        DatabaseModelHelper helperToReturn = null;

        // The cache is keyed by dbName alone, so a later call with the same name but another
        // className returns the first helper.
        if (helperToInstantiateMap.get(dbName) == null) {
            try {
                Class inst = Class.forName(className);
                // The helper class must have a public constructor that takes only a Context.
                Constructor constructor = inst.getConstructor(Context.class);
                helperToReturn = (DatabaseModelHelper) constructor.newInstance(mContext.getApplicationContext());
                helperToInstantiateMap.put(dbName, helperToReturn);
                helperCountersMap.put(dbName, new AtomicInteger(0));
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
                throw controlledException;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                throw controlledException;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                throw controlledException;
            } catch (InstantiationException e) {
                e.printStackTrace();
                throw controlledException;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                throw controlledException;
            }
            // A new counter starts at 0 and is raised here to 1 for this first caller.
            helperCountersMap.get(dbName).incrementAndGet();
        }else{
            helperToReturn = helperToInstantiateMap.get(dbName);
            helperCountersMap.get(dbName).incrementAndGet();
        }
        return helperToReturn;
    }

    public synchronized void closeHelper(String dbName){
        // This must follow a getHelper for the same dbName. For example, after two getHelper calls
        // the count is 2. One closeHelper leaves 1 and keeps the helper, and a second reaches 0
        // and removes both entries.
        if(helperCountersMap.get(dbName).decrementAndGet() == 0){
            helperCountersMap.remove(dbName);
            helperToInstantiateMap.remove(dbName);
        }
    }

}
