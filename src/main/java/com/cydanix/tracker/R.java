package com.cydanix.tracker;

public final class R {
}
