// default kind of ConfirmClickListener (search-history delete): built only in MultiCallbackAdapter2.2.java; not compiled.
            default:
                /**
                 * target, source and position hold the history entry, its adapter and its row
                 * index, all set when the listener was built.
                 */
                final SearchHistoryItem item = (SearchHistoryItem) this.target;
                final SearchHistoryAdapter adapter = (SearchHistoryAdapter) this.source;
                final int position = this.position;
                CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                String text = item.text;
                /**
                 * The delete and the sync notice both run under the handler's lock, and every row
                 * whose search_text equals this text is removed. The adapter row goes only after
                 * that.
                 */
                synchronized (handler) {
                    SQLiteDatabase database = handler.getDatabase();
                    database.delete("search_history", "search_text = ?", new String[]{text});
                    DatabaseSync.onRowsDeleted(database, new RowReference("search_history", "search_text", text));
                }
                adapter.removeItemAt(position);
                return;
