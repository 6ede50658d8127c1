package com.cydanix.login;

public final class R {
}
