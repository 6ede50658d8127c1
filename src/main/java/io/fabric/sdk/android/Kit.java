/*
 * Base for a component initialized in the background. setup injects the Fabric instance, an
 * IdManager, the callback and a KitContext scoped to this kit's path, and initialize then runs the
 * kit's InitializationTask on Fabric's executor. setup must come before initialize, because
 * initialize reads fabric. compareTo orders kits by their DependsOn annotations so that a sort
 * places dependencies ahead of the kits needing them.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.DependsOn;
import io.fabric.sdk.android.services.concurrency.Task;

import java.io.File;
import java.util.Collection;

public abstract class Kit<Result> implements Comparable<Kit> {

    Context context;
    Fabric fabric;
    IdManager idManager;
    /**
     * Created together with the kit, so each Kit owns exactly one task; getDependencies reads its
     * dependency collection from this task.
     */
    InitializationTask<Result> initializationTask =new InitializationTask<Result>(this);
    InitializationCallback<Result> initializationCallback;

    protected abstract Result doInBackground();

    public abstract String getVersion();

    public abstract String getIdentifier();

    void setup(Context context, Fabric fabric, InitializationCallback<Result> initializationCallback,IdManager idManager) {
        this.fabric = fabric;
        // Wraps the caller's context so that the kit's files, caches, databases and preferences
        // are redirected under getPath() or prefixed with the identifier.
        this.context = new KitContext(context, getIdentifier(), getPath());
         this.initializationCallback=initializationCallback;
       this.idManager=idManager;
    }

    final void initialize() {
        // Fails with NullPointerException if setup has not run, since fabric is still null then.
        initializationTask.executeOnExecutor(fabric.getExecutorService(), (Void) null);


    }

  protected boolean onPreExecute() {
      return true;
  }

    protected void onPostExecute(Result result) {

    }

      protected void onCancelled(Result result) {
      }
    protected IdManager getIdManager(){
        return idManager;
    }
    public Context getContext() {
        return context;
    }

    public Fabric getFabric() {
        return fabric;
    }

    public String getPath() {
        // For identifier "x" on a system using '/' this yields ".Fabric/x", a relative path that
        // KitContext appends to each base directory.
        return ".Fabric" + File.separator + getIdentifier();
    }



       @Override
       @SuppressWarnings("unchecked")
  public int compareTo(Kit another) {
    // Example: if A is annotated @DependsOn(B.class), A.compareTo(B) is 1 and B.compareTo(A) is
    // -1, so sorting puts B first. Between unrelated kits the annotated one sorts later, and 0
    // results when both or neither are annotated.
    int result = 0;
    if (dependsOn(another)) {
      result = 1;
    } else if (another.dependsOn(this)) {
      result = -1;
    } else if (hasDependsOnAnnotation() && !another.hasDependsOnAnnotation()) {
      result = 1;
    } else if (!hasDependsOnAnnotation() && another.hasDependsOnAnnotation()) {
      result = -1;
    }
    return result;
  }
    boolean dependsOn(Kit kit) {
        boolean dependsOn = false;
        DependsOn dependsOnAnnotation = getClass().getAnnotation(DependsOn.class);
        if(dependsOnAnnotation!=null){
            Class<?>[] dependencySet =dependsOnAnnotation.value();
            for(Class<?> dependency:dependencySet){
                // Matches only the exact runtime class, so a subclass of a listed dependency does
                // not count.
                if(dependency.equals(kit.getClass())){
                    dependsOn=true;
                    break;

                }
            }
        }
        return dependsOn;
    }
    boolean hasDependsOnAnnotation() {
        final DependsOn dependsOn = getClass().getAnnotation(DependsOn.class);
        return dependsOn!=null;
    }
  protected Collection<Task> getDependencies() {
    return initializationTask.getDependencies();
  }

}
