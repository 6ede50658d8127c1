// Stand-in for Fabric's task type (not served): a unit of start-up work others may wait on; only
// the type is used (a kit's dependencies are a collection of them).
package io.fabric.sdk.android.services.concurrency;

public interface Task {
}
