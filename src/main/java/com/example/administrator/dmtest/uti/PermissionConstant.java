package com.example.administrator.dmtest.uti;

import com.yanzhenjie.permission.Permission;

/**
 * Permission groups asked at run time (AndPermission).
 */
public class PermissionConstant {
    /**
     * Picking, taking and saving pictures.
     */
    public static final String[] PERMISSIONS_OF_IMAGE = {
            Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA};
}
