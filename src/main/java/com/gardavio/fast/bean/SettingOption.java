package com.gardavio.fast.bean;

import java.util.List;

/**
 * One settings menu: its command, name, current value and options. Two menus are equal when their
 * cmd is, so a probe that holds only the cmd finds the menu with indexOf.
 */
public class SettingOption {
    String cmd;
    String name;
    int value;
    List<Option> options;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SettingOption)) return false;
        return cmd != null && cmd.equals(((SettingOption) o).cmd);
    }

    @Override
    public int hashCode() {
        return cmd == null ? 0 : cmd.hashCode();
    }
}
