package com.galvitia.mapview;

/**
 * One row of the task list; the type is "item" or "addbutton", and taskId is the
 * t_myCollection_task p_id, 0 for a task not stored yet and for the button.
 */
class TaskItem
{
    final CollectionDetailFragment fragment;
    String type;
    String title;
    String description;
    String listDate;
    int taskId;
    String detailDate;

    public TaskItem(CollectionDetailFragment fragment, String type, String title, String description, String listDate, int taskId, String detailDate)
    {
        this.fragment = fragment;
        this.type = type;
        this.title = title;
        this.description = description;
        this.listDate = listDate;
        this.taskId = taskId;
        this.detailDate = detailDate;
    }
}
