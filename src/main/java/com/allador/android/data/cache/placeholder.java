package com.allador.android.data.cache;

/*
Things that need to be done in this caching stuff.

1. Handle the following the information into a cache locally.
    a. The list of activities, and after the activity group is looked at the specific group's products
        NOTE: just store the activity groups, query the products from realtime database.
    b. Activity groups (Probably just want a hash map of all of the activity groups possible),
        we can probably repopulate this when the user refreshes their feed
    c. Products from the activity group (from the hash map above)
    d. The current user from the auth library.
    e. Does going to the feed alter a user's previously loaded sales. Don't think it should actively change it.
        The idea of locally storing the sales in sqlite is kinda messed up anyway. More confusing than it should be.

2. Update the cache the following way.
    Don't update the user. When the feed is triggered, that should just refresh a the ActivityGroup items, and the
        ActivityGroupTypeItems. Want to then return an observable of the fresh data.

    Don't want to actively pull in data that the user is expecting. This means that you might get a situation where
        the user is viewing one part of the application, and the data is changing in the background.

    HOWEVER, OTHER THINGS COME INTO PLAY. We just want the data to be modified whenever they refresh a feed,
        or in other words, go to the activities screen. But we should do this on the fly? No we should not because the
        user may be viewing from a different screen at the time, and we do not want to modify something in the bg.
        Watch out for the things that sometimes cause things to look bad, things moving.

    Updating data in mobile is a pain.....

3. What do we need this to look like in practice
*/
public class placeholder {

}
