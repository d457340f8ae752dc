package com.midero.phucxuyen.apihelper.dto;

import org.jetbrains.annotations.Nullable;

/**
 * One row of the drawer menu. The enabled row is the selected one; MainActivity keeps exactly one
 * enabled through setSelectNavigationView.
 */
public final class NavigationMenu {
    private boolean enabled;

    private final int iconId;

    @Nullable
    private final String title;

    public NavigationMenu(boolean enabled, int iconId, @Nullable String title) {
        this.enabled = enabled;
        this.iconId = iconId;
        this.title = title;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final int getIconId() {
        return this.iconId;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }
}
